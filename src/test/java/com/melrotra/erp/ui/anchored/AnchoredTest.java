/*
 * Runs the two anchoring flows through AnchoredMenuActivity: item 0 leads to an approval, item 1
 * to an end approval with a photo and a rejection. Each test checks the list row and detail text,
 * acts on the detail screen, then reads the saved order_status and, on rejection, the reason from
 * the StandIn record for that id.
 */
package com.melrotra.erp.ui.anchored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 挂靠: anchoring approval (177) and anchoring end approval (180). */
public class AnchoredTest extends ScreenJobTest {

    @Test
    public void approvesAnAnchoring() throws Exception {
        Activity list = menu(AnchoredMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("邓红"));
        Activity detail = row(list, 0);
        // screenText joins every shown text with '|', so the label and the value beside it appear
        // as one piece.
        assertTrue(screenText(detail).contains("车架号：|LFWSRXSJ1JAD00341"));
        approve(detail);
        assertEquals(3, record("anchored", 20041).get("order_status"));
    }

    @Test
    public void rejectsAnAnchoringEnd() throws Exception {
        Activity list = menu(AnchoredMenuActivity.class, 1);
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains("LFWSRXSJ1JAD00342"));
        // Opening the first transport photo starts ImageActivity; the rejection below still acts
        // on the detail screen object.
        tap(detail.findViewById(R.id.check_gvTransport), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "手续未办结");
        assertEquals(4, record("anchored", 20042).get("order_status"));
        // This flow keeps its reason under reject_reason_5, not under reject_reason as the other
        // flows do.
        assertEquals("手续未办结", record("anchored", 20042).get("reject_reason_5"));
    }
}
