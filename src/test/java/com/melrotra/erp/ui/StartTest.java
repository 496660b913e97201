package com.melrotra.erp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrotra.erp.JobTest;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;

import java.time.Duration;

import org.junit.Test;

/** S1–S2: the launcher screen, auto-login and the login form. */
public class StartTest extends JobTest {
    @Override
    protected String user() {
        return null;
    }

    @Test
    public void withoutStoredLoginWelcomeLeadsToTheLoginForm() throws Exception {
        Activity welcome = open(WelcomeActivity.class, null);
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
        assertEquals("MT001", ConfigManager.getStringValue(ctx, "companycode"));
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
        ComUtil.rememberAccount(ctx, true, "MT001", "admin", "123456");
        Activity welcome = open(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
