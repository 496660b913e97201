/*
 * Tests the app's background receivers and the GPS service on top of JobTest's signed-in admin
 * session. The tests send the minute tick or the boot broadcast and drive the main looper until an
 * effect appears. Effects include a current task stored by GpsUtils, a started GPSCollectService,
 * a sign-out toast, or GPS records at StandIn. Started services are read from the Application's
 * shadow queue, which each read consumes.
 */
package com.melrotra.erp.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.JobTest;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.LoginActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.MainLooper;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** E: the background parts the field tasks rest on (ServiceReceiver, SystemReceiver, GPSCollectService). */
public class BackgroundTest extends JobTest {

    /**
     * Takes the next queued service start from the shadow, removing it, so each call sees a later
     * start or null.
     */
    private Intent startedService() {
        return shadowOf((Application) ctx).getNextStartedService();
    }

    /** Sends the minute tick and runs the main looper until the reply has had its effect. */
    private void tick(BooleanSupplier done) throws InterruptedException {
        ctx.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        MainLooper.idleUntil(done);
    }

    @Test
    public void theMinuteTickResumesTheTaskTheServerSaysIsRunning() throws Exception {
        // Logs in again as zhaoliu, replacing the admin session from signIn, so the tick asks
        // about his tasks.
        JSONObject reply = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'zhaoliu',password:'111111'}"));
        ComUtil.login(ctx, JSON.parseObject(reply.getString("data"), ModuleEntity.class).getUser_info()); // his trip 40001 runs
        // Waits until the tick's reply has stored a current task in GpsUtils.
        tick(() -> GpsUtils.getInstance(ctx).getCurSell() != null);
        SettingInfo task = GpsUtils.getInstance(ctx).getCurSell();
        assertEquals(40001, task.getKeyId());
        assertEquals(1, task.getType());
        Intent gps = startedService();
        assertEquals(GPSCollectService.class.getName(), gps.getComponent().getClassName());
        // The service receives the task id in the "id" extra; 0 is only the default when the extra
        // is missing.
        assertEquals(40001, gps.getIntExtra("id", 0));
    }

    @Test
    public void aStaleSessionIsSignedOutOnTheNextTick() throws Exception {
        // A fresh admin login at StandIn leaves the token stored by signIn out of date for the
        // next request.
        StandIn.login("admin", "123456"); // signing in elsewhere makes the app's token stale
        tick(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("登录已失效,请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf((Application) ctx).getNextStartedActivity().getComponent().getClassName());
        // Sign-out clears the stored token, so the key reads as null.
        assertNull(ConfigManager.getStringValue(ctx, "access_token"));
    }

    @Test
    public void afterARebootTheRunningTasksTrackingStartsAgain() throws Exception {
        // A stored current task is what the boot broadcast restarts tracking from; no server call
        // is needed for it.
        GpsUtils.getInstance(ctx).setCurSell(40001, 1);
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent gps = startedService();
        assertEquals(GPSCollectService.class.getName(), gps.getComponent().getClassName());
        assertEquals(40001, gps.getIntExtra("id", 0));
        assertEquals(1, gps.getIntExtra("type", 0));
    }

    /**
     * Stores one point flagged for upload and starts the service directly. It then checks that
     * StandIn received the point and that nothing for task 40001, type 1 is left pending locally.
     */
    @Test
    public void theGpsServiceUploadsTheStoredPointsOfTheRunningTask() throws Exception {
        GpsInfo p = new GpsInfo();
        p.setSell_id(40001);
        p.setType(1);
        p.setLatitude(30.657123);
        p.setLongitude(104.065456);
        p.setCollect_time(System.currentTimeMillis());
        p.setNeedUpload(true);
        GpsUtils.getInstance(ctx).save(p);
        Intent start = new Intent(ctx, GPSCollectService.class).putExtra("id", 40001).putExtra("type", 1);
        // startCommand(0, 1) passes flags 0 and start id 1 with the start intent.
        Robolectric.buildService(GPSCollectService.class, start).create().startCommand(0, 1);
        idle();
        List<? extends Map<String, Object>> gps = StandIn.records("gps");
        // The last gps record is used, because earlier tests may already have added records.
        assertEquals("40001", String.valueOf(gps.get(gps.size() - 1).get("sell_id")));
        assertEquals("30.657123", String.valueOf(gps.get(gps.size() - 1).get("latitude")));
        assertTrue(GpsUtils.getInstance(ctx).getUploadGpsList(40001, 1).isEmpty());
    }
}
