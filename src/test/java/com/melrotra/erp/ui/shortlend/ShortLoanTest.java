/*
 * Walks the short loan approval flow from the first list of BorrowShortMenuActivity. It opens the
 * first row's detail, then its signed contract image and its budget detail, and finally rejects
 * the loan with a reason, checked on short_loan record 11301.
 */
package com.melrotra.erp.ui.shortlend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 短借: loan approval (231). */
public class ShortLoanTest extends ScreenJobTest {

    @Test
    public void listsShortLoansAndRejectsOne() throws Exception {
        Activity list = menu(BorrowShortMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("蒋廿四"));
        Activity detail = row(list, 0);
        assertShows(detail, "泸州酒城物流", "等额本息");
        ListView contracts = detail.findViewById(R.id.lv_shortlend_signed);
        // The header count is added because the adapter counts header views as positions; clicking
        // img_contract is what opens the image screen.
        contracts.getAdapter().getView(contracts.getHeaderViewsCount(), null, contracts).findViewById(R.id.img_contract).performClick();
        assertTrue(follow(detail) instanceof ImageActivity);
        click(detail, R.id.linear_mortgage_pre_detail);
        Activity budget = follow(detail);
        assertTrue(budget instanceof BudgetDetailActivity);
        assertEquals("385000", text(budget, R.id.tv_shortlend_loancarprice));
        reject(detail, "还款能力不足");
        // After rejection the order status is 1 and the reason is stored as it was typed.
        assertEquals(1, record("short_loan", 11301).get("order_status"));
        assertEquals("还款能力不足", record("short_loan", 11301).get("reject_reason"));
    }
}
