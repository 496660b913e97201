/*
 * Drives the mortgage approval screens end to end. Each test opens a menu item of
 * MortgageMenuActivity, checks the first list row and opens its detail screen. It then approves or
 * rejects and reads the loan_order record to see which order_status the order moved to. The decide
 * helper carries this shared path for the straight cases; the handling test and the empty-reason
 * test walk it by hand because they add an image tap or expect the screen to stay open.
 */
package com.melrotra.erp.ui.mortgage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 按揭: five approval lists (menu items 410, 413 ×2, 415, 417), each with its detail screen. */
public class MortgageTest extends ScreenJobTest {

    /** Menu item → list row (applicant) → detail (customer) → approve or reject; the stand-in's order moves on or back. */
    private Activity decide(int item, String applicant, String customer, long id, String reason, int status) throws Exception {
        Activity list = menu(MortgageMenuActivity.class, item);
        assertTrue(rowText(list, 0).contains(applicant));
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains(customer));
        // A null reason selects approve; any non-null reason, even an empty one, goes to reject.
        if (reason == null) approve(detail); else reject(detail, reason);
        // The expected status differs per list (4 for item 0, then 9, 11 and 13 for the later
        // lists), so the caller passes it in instead of the helper deriving it.
        assertEquals(status, record("loan_order", id).get("order_status"));
        // A decided detail screen closes itself, yet it is returned so callers can still read the
        // fields it had bound.
        assertTrue(detail.isFinishing());
        return detail;
    }

    @Test
    public void approvesABankLending() throws Exception {
        decide(0, "刘洋", "赵德顺", 20001, null, 4);
    }

    @Test
    public void rejectsAMortgageHandling() throws Exception {
        Activity detail = row(menu(MortgageMenuActivity.class, 1), 0);
        assertTrue(screenText(detail).contains("钱立新"));
        // Tapping the first image cell must lead to the image viewer before the rejection is
        // entered.
        tap(detail.findViewById(R.id.gvdiImg), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "抵押材料不全");
        assertEquals(4, record("loan_order", 20002).get("order_status"));
        // A rejection keeps the typed reason alongside the status.
        assertEquals("抵押材料不全", record("loan_order", 20002).get("reject_reason"));
    }

    @Test
    public void approvesAPickUp() throws Exception {
        decide(2, "吴敏", "孙国栋", 20003, null, 9);
    }

    @Test
    public void approvesAGpsInstallation() throws Exception {
        Activity detail = decide(3, "郑华", "GPS-778899", 20004, null, 11);
        assertEquals("LFWSRXSJ1JAD00304", text(detail, R.id.tv_mortgage_loancarprice));
    }

    @Test
    public void approvesAHandover() throws Exception {
        Activity detail = decide(4, "冯涛", "周海波", 20005, null, 13);
        assertEquals("280000", text(detail, R.id.tv_mortgage_loanamount));
    }

    @Test
    public void refusesARejectionWithoutAReason() throws Exception {
        Activity list = menu(MortgageMenuActivity.class, 0);
        int i = 0;
        while (!rowText(list, i).contains("任静")) i++;
        Activity detail = row(list, i);
        // An empty reason must be refused: the toast asks for a reason, the status stays 3 and the
        // screen stays open.
        reject(detail, "");
        assertEquals("亲,请填写驳回原因", toast());
        assertEquals(3, record("loan_order", 20000).get("order_status"));
        assertFalse(detail.isFinishing());
    }
}
