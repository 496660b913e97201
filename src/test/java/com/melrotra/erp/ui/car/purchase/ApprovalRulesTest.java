/*
 * Checks two refusals on PurchaseApproveActivity. An empty reject reason is blocked on the device:
 * the dialog stays up, the screen stays open and the record is untouched. An order id the server
 * does not know shows the server's message and hides the decision bar.
 */
package com.melrotra.erp.ui.car.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Rules the approval screens share (BaseActivity bottom bar, BigRejectDialog, server refusals). */
public class ApprovalRulesTest extends ScreenJobTest {

    @Test
    public void aRejectWithoutReasonIsRefusedAndNothingIsSent() throws Exception {
        Activity detail = detail(PurchaseApproveActivity.class, 101);
        reject(detail, "");
        assertEquals("亲,请填写驳回原因", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        // The status is still 2, so no rejection reached the record.
        assertEquals(2, record("car_purchase", 101).get("order_status"));
    }

    @Test
    public void anOrderTheServerNoLongerHasShowsItsMessageAndNoDecisionButtons() throws Exception {
        // Id 19999 has no record on the server, so loading the detail yields only the error
        // message.
        Activity detail = detail(PurchaseApproveActivity.class, 19999);
        assertEquals("记录不存在", toast());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layout_agree).getVisibility());
    }
}
