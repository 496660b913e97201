/*
 * Drives the claims approval lists of PaymentFlaimsMenuActivity through one helper. Each test
 * opens a menu item, expects the same applicant on the first row and opens the detail. It then
 * approves or rejects and checks both the claims record's order_status and that the screen closed.
 */
package com.melrotra.erp.ui.paymentoflaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ScreenJobTest;

import org.junit.Test;

/** 理赔: five approval lists (menu items 212, 224, 218, 221, 226), each with its detail screen. */
public class ClaimsTest extends ScreenJobTest {

    /**
     * Same path as the mortgage helper but on the claims table; the applicant text is fixed
     * because every list's first row carries the same applicant.
     */
    private void decide(int item, String customer, long id, String reason, int status) throws Exception {
        Activity list = menu(PaymentFlaimsMenuActivity.class, item);
        assertTrue(rowText(list, 0).contains("唐伟"));
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains(customer));
        if (reason == null) approve(detail); else reject(detail, reason);
        assertEquals(status, record("claims", id).get("order_status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void approvesADealMeasure() throws Exception {
        decide(0, "梁宏", 20031, null, 4);
    }

    @Test
    public void approvesASmallCaseClosing() throws Exception {
        // The expected text is matched against screenText, so a label and its value have to appear
        // together in that joined form.
        decide(1, "车架号：|LFWSRXSJ1JAD00332", 20032, null, 8);
    }

    @Test
    public void rejectsALitigation() throws Exception {
        // A rejection moves this claim to status 9, and the reason is checked next.
        decide(2, "谢振华", 20033, "诉讼材料不全", 9);
        assertEquals("诉讼材料不全", record("claims", 20033).get("reject_reason"));
    }

    @Test
    public void approvesAClaimResult() throws Exception {
        decide(3, "韩立军", 20034, null, 14);
    }

    @Test
    public void approvesAClaim() throws Exception {
        decide(4, "曹永胜", 20035, null, 16);
    }
}
