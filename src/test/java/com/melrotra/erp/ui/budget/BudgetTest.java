/*
 * Covers budget approval from BudgetMenuActivity, where approval sets budget record 11201 to
 * status 4, and the sections of ShortLendPreDetailActivity. The second test opens that detail
 * screen directly for id 11201 and checks that a section opens only when it holds data.
 */
package com.melrotra.erp.ui.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.shortlend.ShortLendPreDetailActivity;

import org.junit.Test;

/** 预算: budget approval (206), detail on shortlend.ShortLendPreDetailActivity. */
public class BudgetTest extends ScreenJobTest {

    @Test
    public void listsBudgetsAndApprovesOne() throws Exception {
        Activity list = menu(BudgetMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("萧廿三"));
        Activity detail = row(list, 0);
        assertShows(detail, "宜宾金江运输");
        approve(detail);
        assertEquals(4, record("budget", 11201).get("order_status"));
    }

    @Test
    public void budgetSectionsOpenOnlyWhenTheyHoldData() throws Exception {
        // detail() wraps id 11201 in the bundle the list would pass, so the screen opens without
        // the menu and list.
        Activity detail = detail(ShortLendPreDetailActivity.class, 11201);
        click(detail, R.id.tv_participant);
        assertEquals("短借预算无数据", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.predetail_llyShortBorrow).getVisibility());
        click(detail, R.id.tv_anjie);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.predetail_llyAnJie).getVisibility());
        // screenText skips views that are not visible, so the amount is found only because tapping
        // tv_anjie made its section visible.
        assertShows(detail, "269500");
    }
}
