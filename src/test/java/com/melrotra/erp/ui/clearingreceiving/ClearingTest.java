/*
 * Walks the four clearing approval lists of ClearingReceivingActivity. decide covers the shared
 * list, detail and decision flow for tiles 0 to 2. The clearing-end test repeats that flow by hand
 * because it also checks that a proof photo opens ImageActivity.
 */
package com.melrotra.erp.ui.clearingreceiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 清收: four approval lists (menu items 552, 556, 558, 559), each with its detail screen. */
public class ClearingTest extends ScreenJobTest {

    /**
     * Opens the given tile, checks the applicant on row 0 and the customer on the detail, then
     * approves when reason is null and otherwise rejects with it. For example, decide(1, "杨建华",
     * 20012, "打款凭证不清", 7) rejects and expects status 7 on clearing 20012.
     */
    private void decide(int item, String customer, long id, String reason, int status) throws Exception {
        Activity list = menu(ClearingReceivingActivity.class, item);
        assertTrue(rowText(list, 0).contains("韩冰"));
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains(customer));
        if (reason == null) approve(detail); else reject(detail, reason);
        assertEquals(status, record("clearing", id).get("order_status"));
        // Every decision, approve or reject, must also finish the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void approvesAClearingApplication() throws Exception {
        decide(0, "马志远", 20011, null, 5);
    }

    @Test
    public void rejectsAPaymentHandling() throws Exception {
        decide(1, "杨建华", 20012, "打款凭证不清", 7);
        assertEquals("打款凭证不清", record("clearing", 20012).get("reject_reason"));
    }

    @Test
    public void approvesAPaymentHandlingResult() throws Exception {
        decide(2, "朱晓东", 20013, null, 12);
    }

    @Test
    public void approvesAClearingEnd() throws Exception {
        Activity detail = row(menu(ClearingReceivingActivity.class, 3), 0);
        assertTrue(screenText(detail).contains("成都市中级人民法院"));
        // Cell 0 of the gv_zhengming_photo grid must open ImageActivity before the approval goes
        // through.
        tap(detail.findViewById(R.id.gv_zhengming_photo), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        approve(detail);
        assertEquals(13, record("clearing", 20014).get("order_status"));
    }
}
