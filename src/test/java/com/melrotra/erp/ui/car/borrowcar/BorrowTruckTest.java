/*
 * Checks the two flows of BorrowCarMenuActivity: item 0 leads to a borrow approval, item 1 to a
 * return rejection with a photo check. Each test reads the borrow record for its id in StandIn to
 * confirm the saved order_status and, for the rejection, the reason.
 */
package com.melrotra.erp.ui.car.borrowcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车借车: borrow approval (94) and return approval (97). */
public class BorrowTruckTest extends ScreenJobTest {

    @Test
    public void listsBorrowingsAndApprovesOne() throws Exception {
        Activity list = menu(BorrowCarMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("陈九"));
        Activity detail = row(list, 0);
        assertShows(detail, "客户试驾");
        approve(detail);
        // This is the same record and status as reached through BorrowCarActivity, so both menus
        // lead to one borrow flow.
        assertEquals(3, record("borrow", 10301).get("order_status"));
    }

    @Test
    public void listsReturnsAndRejectsOne() throws Exception {
        Activity list = menu(BorrowCarMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("林十"));
        Activity detail = row(list, 0);
        assertShows(detail, "LFWSRXRJ0A1F00032");
        // Taps the first cell of the mgv_pics grid and expects ImageActivity to start before the
        // rejection is made on the detail screen.
        tap(detail.findViewById(R.id.mgv_pics), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "车辆有划痕");
        assertEquals(4, record("borrow", 10302).get("order_status"));
        assertEquals("车辆有划痕", record("borrow", 10302).get("reject_reason"));
    }
}
