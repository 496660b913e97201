/*
 * Walks the single lending flow: menu item 0 of BankActivity, first row, detail texts, first
 * process photo, then approval, checked as status 3 on bank_loan record 11401.
 */
package com.melrotra.erp.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 银行放贷: lending approval (one item). */
public class BankLendingTest extends ScreenJobTest {

    @Test
    public void listsLendingsAndApprovesOne() throws Exception {
        Activity list = menu(BankActivity.class, 0);
        assertTrue(rowText(list, 0).contains("沈廿五"));
        Activity detail = row(list, 0);
        assertShows(detail, "南充嘉陵运输", "农行王经理");
        // The first process image cell opens ImageActivity; approval then acts on the detail
        // screen object.
        tap(detail.findViewById(R.id.bank_gvProcessImg), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        approve(detail);
        assertEquals(3, record("bank_loan", 11401).get("order_status"));
    }
}
