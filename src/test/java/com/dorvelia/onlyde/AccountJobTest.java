/*
 * Robolectric tests that drive LoginActivity through its real views with the JobTestBase helpers.
 * The first checks that registering logs in and stores the phone, that a wrong password is refused
 * with a toast while the screen stays open, and that login survives restartApp. The second checks
 * that a short phone number or an empty password is stopped locally with a message, and that no
 * user is set.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.base.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, log in, log out.
 */
public class AccountJobTest extends JobTestBase {

    @Test
    public void registerThenLogInAndWrongPasswordIsRefused() throws Exception {
        LoginActivity register = open(LoginActivity.class, new Intent());
        type(register, R.id.et_phone, "13712345678");
        type(register, R.id.et_password, "abcdef");
        register.findViewById(R.id.bt_register).performClick();
        // Registration counts as done once the activity finishes. The is_login flag and the cached
        // user's phone are checked after that.
        await(register::isFinishing);
        assertTrue(SPUtil.getInstance(register).read("is_login", false));
        assertEquals("13712345678", App.getInstance().getUserInfoEntity().getMobilePhone());

        App.getInstance().deleteUserInfo();
        LoginActivity wrong = open(LoginActivity.class, new Intent());
        type(wrong, R.id.et_phone, "13712345678");
        type(wrong, R.id.et_password, "wrong1");
        wrong.findViewById(R.id.bt_login).performClick();
        awaitToast("密码错误");
        // A refused login must leave the activity open.
        assertFalse(wrong.isFinishing());

        login("13712345678", "abcdef");
        // The login flag and phone must survive restartApp, not just live in memory.
        restartApp();
        assertTrue(SPUtil.getInstance(RuntimeEnvironment.getApplication()).read("is_login", false));
        assertEquals("13712345678", App.getInstance().getUserInfoEntity().getMobilePhone());
    }

    @Test
    public void invalidPhoneOrEmptyPasswordSendsNothing() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "12345");
        type(login, R.id.et_password, "abcdef");
        login.findViewById(R.id.bt_login).performClick();
        // The toast is checked right after the click without awaiting, so the phone validation is
        // expected to run synchronously.
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        settle();
        type(login, R.id.et_phone, "13712345678");
        type(login, R.id.et_password, "");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // No user entity means neither rejected attempt logged in.
        assertNull(App.getInstance().getUserInfoEntity());
    }
}
