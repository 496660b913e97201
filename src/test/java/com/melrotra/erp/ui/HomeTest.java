/*
 * Checks the home grid of MainActivity by reading entries straight from its adapter: how many
 * module entries a user gets, what they are called, and that tapping one starts its menu screen.
 * The last test records a running field task in GpsUtils before the screen opens and checks for
 * the alert that announces it.
 */
package com.melrotra.erp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.JobTest;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.generalfield.GeneralFieldMenuActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.stub.server.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home grid (IndexFragment): one entry per permission, and the notice of a running field task. */
public class HomeTest extends JobTest {

    /**
     * Every test reads the grid anew from the opened MainActivity, so each check sees the grid
     * built for the current login.
     */
    private GridView grid(Activity main) {
        return main.findViewById(R.id.home_gdvData);
    }

    /**
     * Builds a fresh item view for entry i with getView(i, null, g), so entries that are not laid
     * out on screen can still be read.
     */
    private String label(GridView g, int i) {
        return text(g.getAdapter().getView(i, null, g), R.id.tv_menu_name);
    }

    @Test
    public void theAdminSeesEveryModuleAndATapOpensItsMenu() throws Exception {
        Activity main = open(MainActivity.class, null);
        GridView g = grid(main);
        // With no login step of its own, this test expects 30 entries; the last, index 29, is the
        // general field-work module whose menu the tap below opens.
        assertEquals(30, g.getAdapter().getCount());
        assertEquals("卡车采购", label(g, 0));
        assertEquals("通用外勤", label(g, 29));
        // The click passes a null view, with position and id both 29; the check that follows needs
        // only the position to pick the module.
        g.performItemClick(null, 29, 29);
        Activity menu = follow(main);
        assertTrue(menu instanceof GeneralFieldMenuActivity);
    }

    @Test
    public void aUserWithFewerPermissionsSeesOnlyHisModules() throws Exception {
        // Logs in a second account through the StandIn login endpoint and hands the reply's
        // user_info to ComUtil.login before MainActivity opens, so the grid is built from that
        // account's permissions.
        JSONObject reply = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'zhangsan',password:'654321'}"));
        ComUtil.login(ctx, JSON.parseObject(reply.getString("data"), ModuleEntity.class).getUser_info());
        GridView g = grid(open(MainActivity.class, null));
        assertEquals(2, g.getAdapter().getCount());
        assertEquals("行销", label(g, 0));
        assertEquals("通用外勤", label(g, 1));
    }

    @Test
    public void aRunningFieldTaskIsAnnouncedOnTheHomeScreen() throws Exception {
        // Stores 40001 with type 1 as the current trip before the home screen opens, which is what
        // should raise the notice.
        GpsUtils.getInstance(ctx).setCurSell(40001, 1);
        open(MainActivity.class, null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // String.valueOf turns a null message into "null", so a dialog without a message fails the
        // check instead of throwing.
        assertTrue(String.valueOf(shadowOf(d).getMessage()).startsWith("亲，有正在执行的"));
    }
}
