/*
 * Checks the two new-car registration approval lists of NewCarMenuActivity. Item 0 is approved and
 * item 1 is rejected with a reason, and each test reads the license_order record afterwards to see
 * the resulting order_status.
 */
package com.melrotra.erp.ui.newcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 新车上户: payment approval (304) and information approval (307). */
public class NewCarTest extends ScreenJobTest {

    @Test
    public void listsPaymentsAndApprovesOne() throws Exception {
        Activity list = menu(NewCarMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("许十九"));
        Activity detail = row(list, 0);
        assertEquals("雅安川西运输", text(detail, R.id.tv_mortgage_loancustomer));
        approve(detail);
        // Approving moves this payment order to status 3.
        assertEquals(3, record("license_order", 11101).get("order_status"));
    }

    @Test
    public void listsRegistrationsAndRejectsOne() throws Exception {
        Activity list = menu(NewCarMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("邓二十"));
        Activity detail = row(list, 0);
        assertShows(detail, "乐山峨眉物流");
        // The driving-licence photo grid is tapped first to check that it leads to the image
        // viewer.
        tap(detail.findViewById(R.id.gv_annually_drive_photo), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "行驶证照片不清");
        // Rejecting sets status 4 and stores the typed reason.
        assertEquals(4, record("license_order", 11102).get("order_status"));
        assertEquals("行驶证照片不清", record("license_order", 11102).get("reject_reason"));
    }
}
