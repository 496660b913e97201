/*
 * Checks the two annual inspection flows of AnnuallyMenuActivity: menu item 0 lists payments, and
 * one is rejected with a reason; item 1 lists inspections, and one is shown, its photo opened and
 * then approved. Each test ends by reading order_status from the license_order record with that id
 * in StandIn.
 */
package com.melrotra.erp.ui.annually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 年审: payment approval (311) and information approval (314). */
public class AnnualInspectionTest extends ScreenJobTest {

    @Test
    public void listsPaymentsAndRejectsOne() throws Exception {
        Activity list = menu(AnnuallyMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("彭廿一"));
        Activity detail = row(list, 0);
        assertShows(detail, "自贡盐都运输");
        reject(detail, "年审费用有误");
        // A rejected payment is expected to go to status 1, where approval in the other flow gives
        // 6, so the two flows use different status values.
        assertEquals(1, record("license_order", 11103).get("order_status"));
        assertEquals("年审费用有误", record("license_order", 11103).get("reject_reason"));
    }

    @Test
    public void listsInspectionsAndApprovesOne() throws Exception {
        Activity list = menu(AnnuallyMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("曾廿二"));
        Activity detail = row(list, 0);
        assertShows(detail, "内江甜城物流");
        // The driving and road deadlines are read separately from their own fields; both must show
        // the same fixture date.
        assertEquals("2031-05-10", text(detail, R.id.tv_annually_drivedeadline));
        assertEquals("2031-05-10", text(detail, R.id.tv_annually_roaddeadline));
        tap(detail.findViewById(R.id.gv_annually_drive_photo), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        approve(detail);
        // Compared as Object, so the stored status must be an Integer of value 6; a Long would not
        // be equal.
        assertEquals(6, record("license_order", 11104).get("order_status"));
    }
}
