/*
 * Simulates tapping JPush notifications by broadcasting the opened-notification action with a JSON
 * extra. It then checks which list screen the app starts and what that screen shows. Row texts are
 * collected by building each adapter row and joining its TextViews with '|', so neighbouring label
 * and value can be matched as one string.
 */
package com.melrotra.erp.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.melrotra.erp.JobTest;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sales.SellListActivity;
import com.melrotra.erp.ui.sell.SellExecuteListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.junit.Test;

/** D: tapping a JPush notification (JpushReceiver) opens the list the push names. */
public class NotificationTest extends JobTest {

    /**
     * The extra carries the push id 2202 plus model and function; the returned intent is the next
     * activity the Application started, or null.
     */
    private Intent tap(String model, String function) throws Exception {
        ctx.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"2202\",\"model\":\"" + model + "\",\"function\":\"" + function + "\"}"));
        idle();
        return shadowOf((Application) ctx).getNextStartedActivity();
    }

    /** The texts of the rows the screen's pull-to-refresh list shows. */
    private String rows(Activity list) {
        // The inner ListView of the pull-to-refresh widget holds the adapter.
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.ptrlv)).getRefreshableView();
        StringBuilder b = new StringBuilder();
        // Each row is built fresh with a null convertView, so nothing is taken from recycled
        // views.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) texts(lv.getAdapter().getView(i, null, lv), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // Depth-first order with '|' after each text: a label row "目的地：" followed by its value
        // gives "目的地：|value|".
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void aSalesApprovalPushOpensTheApprovalListWithThePendingTrip() throws Exception {
        // The Chinese model name selects the sales module; the function name selects the approval
        // list.
        Intent next = tap("行销", "showOutWorkApplyApproveList");
        assertEquals(SellListActivity.class.getName(), next.getComponent().getClassName());
        // The parsed push arrives wrapped in a Bundle extra "bundle" under "jpushBean".
        assertEquals("2202", ((JpushBean) next.getBundleExtra("bundle").getSerializable("jpushBean")).getId());
        Activity list = open(SellListActivity.class, next);
        Object newest = null;
        // The loop keeps the destination of the last seeded sell record that is awaiting approval
        // (order status XXSP, check status DSP).
        for (Map<String, Object> r : StandIn.records("sell")) if ("XXSP".equals(r.get("order_status")) && "DSP".equals(r.get("check_status"))) newest = r.get("destination");
        // The label and value must be adjacent texts in one row, not just appear somewhere in the
        // list.
        assertTrue(newest != null && rows(list).contains("目的地：|" + newest + "|"));
    }

    @Test
    public void aSalesExecutePushAlsoFetchesTheSalesBaseData() throws Exception {
        Intent next = tap("行销", "showOutWorkExecuteList");
        assertEquals(SellExecuteListActivity.class.getName(), next.getComponent().getClassName());
        // The stored base data must be a JSON object, which shows the push handler fetched and
        // saved it.
        assertTrue(ConfigManager.getStringValue(ctx, "sellbasedata").startsWith("{"));
    }
}
