/*
 * Tests the personal-centre tab of MainActivity. Its menu rows open the OA performance page, the
 * password form, the about screen and the update check, and its sign-out button ends the session.
 * personalTab opens the main screen and switches the radio group to that tab; tapRow builds on it
 * and leaves the main screen in main, so follow and result handling can use it. The password tests
 * change the first users record on the server, and the one that succeeds changes it back so that
 * later sign-ins with the old password still work.
 */
package com.melrotra.erp.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.JobTest;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.LoginActivity;
import com.melrotra.erp.ui.MainActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.wage.OAWebActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.StandIn;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** B: the personal-centre tab of the main screen (PersonalCenterFragment). */
public class PersonalCentreTest extends JobTest {

    /**
     * Set by personalTab; later steps read started activities and results from it.
     */
    private Activity main;

    /** Opens the main screen on its personal-centre tab. */
    private void personalTab() throws Exception {
        main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.rg_menu)).check(R.id.rb_personal);
        // idle lets the tab switch and its loading finish before any row is tapped.
        idle();
    }

    /** Taps the personal-centre menu row at the position. */
    private Activity tapRow(int position) throws Exception {
        personalTab();
        ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, position, position);
        idle();
        return main;
    }

    private static String fetch(String url) throws Exception {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter only matches at the start of input, so next() returns the whole
            // body as one string.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void myPerformanceOpensTheOaPageOfTheSignedInUser() throws Exception {
        Activity web = follow(tapRow(0));
        assertTrue(web instanceof OAWebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL carries the signed-in user's id and company code plus a token that varies, so
        // only the prefix is compared.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/app/index.html?userId=1&companyCode=1001&token="));
        // The page is fetched for real to check that it names the signed-in user and not another
        // one.
        String page = fetch(url);
        assertTrue(page.contains("王建国"));
        assertTrue(!page.contains("张三"));
    }

    @Test
    public void changingThePasswordSignsOutToTheLoginScreen() throws Exception {
        // The start request is kept so that the form's result can be handed back to main later.
        Intent request = shadowOf(tapRow(1)).peekNextStartedActivity();
        Activity form = follow(main);
        type(form, R.id.et_currentpwd, "123456");
        type(form, R.id.et_newpwd, "abc123");
        type(form, R.id.et_confirmpwd, "abc123");
        click(form, R.id.btn_confirm);
        assertTrue(form.isFinishing());
        // The first users record now holds the new password.
        assertEquals("abc123", StandIn.records("users").get(0).get("password"));
        // Robolectric does not route the form's result back by itself, so it is delivered to main
        // by hand; main then starts the login screen.
        shadowOf(main).receiveResult(request, shadowOf(form).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(ConfigManager.getStringValue(ctx, "access_token"));
        // Restores the old password, signing in with the new one to get a token, so that other
        // tests keep working.
        StandIn.post("user/password", JSON.parse("{old_password:'abc123',new_password:'123456',access_token:'" + StandIn.login("admin", "abc123") + "'}"));
    }

    @Test
    public void thePasswordFormRefusesMismatchesAndAWrongOldPassword() throws Exception {
        Activity form = open(UpdatePasswordActivity.class, null);
        type(form, R.id.et_currentpwd, "123456");
        type(form, R.id.et_newpwd, "abc123");
        type(form, R.id.et_confirmpwd, "abc124");
        click(form, R.id.btn_confirm);
        // The mismatch between new and confirmed password is caught before the old password is
        // checked.
        assertEquals("新密码和确认密码不一致!", toast());
        type(form, R.id.et_currentpwd, "000000");
        type(form, R.id.et_confirmpwd, "abc123");
        click(form, R.id.btn_confirm);
        assertEquals("原密码错误", toast());
        // Neither refused attempt changed the stored password.
        assertEquals("123456", StandIn.records("users").get(0).get("password"));
    }

    @Test
    public void aStaleSessionSendsTheScreenBackToTheLoginScreen() throws Exception {
        StandIn.login("admin", "123456"); // signing in elsewhere makes the app's token stale
        Activity form = open(UpdatePasswordActivity.class, null);
        type(form, R.id.et_currentpwd, "123456");
        type(form, R.id.et_newpwd, "abc123");
        type(form, R.id.et_confirmpwd, "abc123");
        click(form, R.id.btn_confirm);
        // The server answers with an expired session, which closes the form, opens the login
        // screen and clears the stored token.
        assertEquals("登录已失效,请重新登录", toast());
        assertTrue(form.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertNull(ConfigManager.getStringValue(ctx, "access_token"));
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Activity about = follow(tapRow(2));
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("版本号：1.0", text(about, R.id.tv_version));
    }

    @Test
    public void checkingForAnUpdateOnTheTestHostSaysItIsTheLatest() throws Exception {
        tapRow(3);
        // The test host offers no newer version, so the check reports the app as the latest.
        assertEquals("已经是最新版本", toast());
    }

    @Test
    public void logOutDuringARunningTaskAsksFirstThenStopsItAndSignsOut() throws Exception {
        // A running task of kind 1 is set, so signing out has to stop it.
        GpsUtils.getInstance(ctx).setCurSell(40001, 1);
        personalTab();
        click(main, R.id.btn_loginout);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The content view's root is the dialog's view tree, so the text lookup by id works on it.
        assertEquals("是否退出登录？", text(ask.findViewById(R.id.tv_content).getRootView(), R.id.tv_content));
        ask.findViewById(R.id.btn_define).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Confirming stopped the task, leaving key id 0, and cleared the token.
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
        assertNull(ConfigManager.getStringValue(ctx, "access_token"));
    }
}
