/*
 * Drives the screens that run before the home screen: WelcomeActivity with and without remembered
 * credentials, LoginActivity's form, the host switch reached by tapping the logo, and resuming GPS
 * tracking for a running trip. Each test opens the screen itself, types into the fields, clicks
 * login and then checks the next started activity or service, the last toast, or values stored
 * through ConfigManager, HttpUtils and GpsUtils. Several tests inspect the started intent without
 * following it, so they only check where the app would go next.
 */
package com.melrotra.erp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melrotra.erp.JobTest;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S1–S3: the launcher screen, auto-login, the login form and the hidden host switch. */
public class StartTest extends JobTest {

    /**
     * Returns null instead of the base class's user, so these tests begin without a session and
     * log in through the screens themselves.
     */
    @Override
    protected String user() {
        return null;
    }

    @Test
    public void withoutStoredLoginWelcomeLeadsToTheLoginForm() throws Exception {
        Activity welcome = open(WelcomeActivity.class, null);
        // Advances the main looper clock by three seconds so the welcome screen's delayed step
        // runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity login = follow(welcome);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.et_companycode).isShown());
    }

    @Test
    public void logInOpensTheMainScreenAndStoresTheSession() throws Exception {
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_companycode, "MT001");
        type(login, R.id.et_username, "admin");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored company code differs from the typed one, so it comes from the login reply,
        // not from the form field.
        assertEquals("1001", ConfigManager.getStringValue(ctx, "companycode"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_companycode, "MT001");
        type(login, R.id.et_username, "admin");
        type(login, R.id.et_pwd, "000000");
        click(login, R.id.btn_login);
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void storedCredentialsLogInAutomatically() throws Exception {
        // Remembers company code, user name and password before the welcome screen opens;
        // MainActivity is then started right away, with no looper idling as in the first test.
        ComUtil.rememberAccount(ctx, true, "MT001", "admin", "123456");
        Activity welcome = open(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheLogoQuicklyOpensTheHostSwitchAndLoginUsesTheChosenHost() throws Exception {
        Activity login = open(LoginActivity.class, null);
        // Seven quick taps on the logo open the host switch dialog, and the dialog's button picks
        // the host that the toast reports.
        for (int i = 0; i < 7; i++) login.findViewById(R.id.login_imgLogo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.change_btnWai).performClick();
        assertEquals("branch=http://127.0.0.1:18080/", toast());
        // The chosen host is kept in HttpUtils as tag 2, and the login after it must still reach
        // MainActivity.
        assertEquals(2, HttpUtils.getInstance(ctx).getTag());
        type(login, R.id.et_companycode, "MT001");
        type(login, R.id.et_username, "admin");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingInWhileATripRunsResumesItsTracking() throws Exception {
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_companycode, "MT001");
        type(login, R.id.et_username, "zhaoliu"); // the stand-in holds a running trip (40001) of his
        type(login, R.id.et_pwd, "111111");
        click(login, R.id.btn_login);
        // The login reply marks 40001 as this user's running trip, and GpsUtils must hold it as
        // the current one.
        assertEquals(40001, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
        Intent gps = shadowOf((Application) ctx).getNextStartedService();
        assertEquals(GPSCollectService.class.getName(), gps.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails both checks rather than passing.
        assertEquals(40001, gps.getIntExtra("id", 0));
        assertEquals(1, gps.getIntExtra("type", 0));
    }

    @Test
    public void theLoginFormChecksItsFieldsAndUnknownAccounts() throws Exception {
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_companycode, "MT001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // Each step leaves the fields from earlier steps as they are and changes one, so exactly
        // one field is wrong at each click.
        assertEquals("亲， 请输入用户名!", toast());
        type(login, R.id.et_username, "admin");
        // A five-character password is refused with its own message, while the six-character one
        // used elsewhere passes.
        type(login, R.id.et_pwd, "12345");
        click(login, R.id.btn_login);
        assertEquals("亲， 请输入正确密码!", toast());
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_companycode, "");
        click(login, R.id.btn_login);
        assertEquals("亲，请输入公司代码", toast());
        type(login, R.id.et_companycode, "MT002");
        click(login, R.id.btn_login);
        assertEquals("亲，请确认你的账户是否存在!", toast());
        // The activity queue was never read in this test, so null here means none of the four
        // clicks started a screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
