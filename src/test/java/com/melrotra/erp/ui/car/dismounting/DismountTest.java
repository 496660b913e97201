/*
 * Checks the dismantle and restore flows of DismountMenuActivity: item 0 leads to a dismantle
 * approval, item 1 to a restore rejection with a photo check. Each test reads the dismount record
 * for its id in StandIn to confirm the order_status and, for the rejection, the reason.
 */
package com.melrotra.erp.ui.car.dismounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车拆装: dismantle approval (110) and restore approval (113). */
public class DismountTest extends ScreenJobTest {

    @Test
    public void listsDismantlingsAndApprovesOne() throws Exception {
        Activity list = menu(DismountMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("孙七"));
        Activity detail = row(list, 0);
        assertShows(detail, "绵阳汇通运输", "驾驶室座椅");
        approve(detail);
        assertEquals(3, record("dismount", 10201).get("order_status"));
    }

    @Test
    public void listsRestoresAndRejectsOne() throws Exception {
        Activity list = menu(DismountMenuActivity.class, 1);
        // Both lists show the same person in their first row, but they lead to different records,
        // 10201 and 10202.
        assertTrue(rowText(list, 0).contains("孙七"));
        Activity detail = row(list, 0);
        assertShows(detail, "钱验收");
        tap(detail.findViewById(R.id.gv_restore), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "配件未装回");
        // Rejection sets status 4 here, one above the 3 that approval gives in the first test.
        assertEquals(4, record("dismount", 10202).get("order_status"));
        assertEquals("配件未装回", record("dismount", 10202).get("reject_reason"));
    }
}
