/*
 * Exercises the two refit approval lists of RefitMenuActivity. Approving a refit stores the string
 * status GZWCSP rather than a number. The second test checks that opening and then dismissing the
 * reject dialog does not stop a later approval from reporting success.
 */
package com.melrotra.erp.ui.car.refit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 卡车改装: refit approval (88) and refit completion approval (91). */
public class RefitTest extends ScreenJobTest {

    @Test
    public void listsRefitsAndApprovesOne() throws Exception {
        Activity list = menu(RefitMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("周改装"));
        Activity detail = row(list, 0);
        assertShows(detail, "成都顺达物流有限公司", "冷藏厢", "8600.00元");
        approve(detail);
        assertEquals("GZWCSP", record("refit", 73101).get("order_status"));
    }

    @Test
    public void approvingAfterACancelledRejectSaysApproved() throws Exception {
        Activity detail = row(menu(RefitMenuActivity.class, 1), 0);
        click(detail, R.id.layout_disagree);
        // Dismissing the dialog cancels the reject without sending it, so approve runs right after
        // a cancelled reject.
        ShadowDialog.getLatestDialog().dismiss();
        approve(detail);
        assertEquals("批准成功", toast());
    }
}
