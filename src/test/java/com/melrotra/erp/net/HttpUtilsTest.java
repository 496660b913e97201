/*
 * Tests the session state the app keeps and how HttpUtils sends requests to StandIn. One test logs
 * in through StandIn and stores the user with ComUtil.login. It then checks ConfigManager's keys
 * and the parameters HttpUtils adds to a later post. The other tests check URL building from a
 * string resource and GpsUtils keeping a single current-task row in the database.
 */
package com.melrotra.erp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.MainLooper;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session the app keeps (ComUtil, ConfigManager, GpsUtils) and how HttpUtils talks to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * ClassRule, so one StandIn serves every test in the class.
     */
    @ClassRule public static StandIn standIn = new StandIn();

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Tag 1 resolves to the host that API paths are joined to; tag 0 has no host, so getHostPath
     * returns null.
     */
    @Test
    public void relativePathsJoinTheHostOfTheTag() {
        HttpUtils http = HttpUtils.getInstance(ctx);
        assertEquals(1, http.getTag());
        assertEquals("http://127.0.0.1:18080/user/login", http.getApiPath(R.string.API_USER_LOGIN));
        assertNull(http.getHostPath(0));
    }

    /**
     * Logs in as the seeded admin and checks the stored ids and menu rights. It then checks that a
     * list request carries the session fields without the caller passing them.
     */
    @Test
    public void loginIsStoredAndEveryPostCarriesTheSession() throws Exception {
        JSONObject reply = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'admin',password:'123456'}"));
        ComUtil.login(ctx, JSON.parseObject(reply.getString("data"), ModuleEntity.class).getUser_info());
        assertEquals("1", ConfigManager.getStringValue(ctx, "userId"));
        assertEquals("1001", ConfigManager.getStringValue(ctx, "companycode"));
        assertTrue(ConfigManager.getStringValue(ctx, "menu_auth").contains("{\"id\":510}"));

        String[] answer = new String[1];
        // The one-slot array lets both callbacks store a result from inside a lambda; an error is
        // stored as text too, so the wait below ends either way.
        HttpUtils.getInstance(ctx).getLegworkList("{\"order_status\":\"TYWCSQ\",\"page\":1,\"rows\":10}",
                r -> answer[0] = r, e -> answer[0] = "error " + e);
        // The callback runs on the main looper, so it is driven until an answer arrives.
        MainLooper.idleUntil(() -> answer[0] != null);
        BaseBean bean = JSON.parseObject(answer[0], BaseBean.class);
        assertEquals(200, bean.getResponse_status());
        assertFalse(JSON.parseArray(bean.getData()).isEmpty());
        // Parameters of the last post StandIn received, that is, the legwork request.
        Map<String, Object> sent = StandIn.lastParams();
        assertEquals(ConfigManager.getStringValue(ctx, "access_token"), sent.get("access_token"));
        assertEquals("1", sent.get("login_user_id"));
        assertEquals("1", sent.get("user_id"));
        assertEquals("1001", sent.get("company_code"));
    }

    /**
     * A second setCurSell replaces the first instead of adding a row: the last call wins and
     * exactly one SettingInfo row remains.
     */
    @Test
    public void theCurrentFieldTaskIsOneRowInSqlite() {
        GpsUtils gps = GpsUtils.getInstance(ctx);
        gps.setCurSell(3002, 8);
        gps.setCurSell(3003, 1);
        SettingInfo cur = gps.getCurSell();
        assertEquals(3003, cur.getKeyId());
        assertEquals(1, cur.getType());
        assertEquals(1, ComUtil.getDb(ctx).findAllByWhere(SettingInfo.class, null).size());
    }
}
