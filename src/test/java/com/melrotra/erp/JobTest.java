package com.melrotra.erp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapsInitializer;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.MainLooper;
import com.melrotra.stub.server.StandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.tsz.afinal.FinalDb;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the screen tests: the ERP stand-in runs, the app's singletons start fresh for each test's
 * Application, and the session is the one the app itself stores after logging in as the seeded admin.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    @ClassRule public static StandIn standIn = new StandIn();

    protected Context ctx;

    @Before
    public void signIn() throws Exception {
        for (String name : new String[] {"com.melrotra.erp.net.HttpUtils", "com.melrotra.erp.net.VolleyUtils",
                "com.melrotra.erp.net.WTHttpClient", "com.melrotra.erp.database.newdatas.GpsUtils"}) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive() && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // afinal keeps its open databases in a static map that outlives a test's Application.
        Field daos = FinalDb.class.getDeclaredField("daoMap");
        daos.setAccessible(true);
        ((Map<?, ?>) daos.get(null)).clear();
        ctx = RuntimeEnvironment.getApplication();
        // The map renderer fetches tiles and its key check from outside hosts, which a run here never reaches.
        MapsInitializer.setNetworkEnable(false);
        if (user() != null) {
            JSONObject reply = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'" + user() + "',password:'" + password() + "'}"));
            ConfigManager.setStringValue(ctx, "json", reply.getString("data"));
            ComUtil.login(ctx, JSON.parseObject(reply.getString("data"), ModuleEntity.class).getUser_info());
        }
    }

    /** The seeded user the session belongs to; null starts signed out. */
    protected String user() {
        return "admin";
    }

    protected String password() {
        return "123456";
    }

    /** Opens a screen as the app would (created, started, resumed, visible) and waits for its first replies. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent(ctx, cls) : intent.setClass(ctx, cls)).setup().get();
        idle();
        return a;
    }

    /** Opens the screen that {@code from} started last, with the extras it was given. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Lets the main looper and the stand-in's replies run until nothing more is pending (about 1 s). */
    protected void idle() throws InterruptedException {
        int[] n = {0};
        MainLooper.idleUntil(() -> ++n[0] > 40);
    }

    protected void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast, also of the app's own toast layout (PromptManager). */
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null && t.getView().findViewById(R.id.tv_content) != null) {
            return text(t.getView(), R.id.tv_content);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
