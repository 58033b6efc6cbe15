/*
 * Drives the profile tab and the screens reached from it, all against the test server held by the
 * base class. It covers daily sign-in, profile editing, login and pay password changes, feedback,
 * settings, messages and the member level. Each test first logs in with the sample account, except
 * that the first test starts logged out. It then opens screens, types into fields, and waits for
 * asynchronous work before checking both the UI and the server's stored user map. Several checks
 * read that server map directly, so a test can see what the app actually sent.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorvelia.fz_tools.utils.Md5Util;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.home.MyMessageActivity;
import com.dorvelia.onlyde.activity.home.SystemMessageActivity;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.activity.my.AboutUsActivity;
import com.dorvelia.onlyde.activity.my.FeedbackActivity;
import com.dorvelia.onlyde.activity.my.MemberLevelActivity;
import com.dorvelia.onlyde.activity.my.ModifyPasswordActivity;
import com.dorvelia.onlyde.activity.my.SettingActivity;
import com.dorvelia.onlyde.activity.my.UpDataPayPasswordActivity;
import com.dorvelia.onlyde.activity.my.UserDataActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dialog.SignDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The profile tab, daily sign-in, editing the profile, settings, messages, member level, logout.
 */
public class ProfileJobTest extends JobTestBase {

    /**
     * Builds a fresh main screen, switches it to the profile tab, and settles so the tab's
     * fragment is attached before callers look it up.
     */
    private MainActivity profileTab() throws Exception {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        settle();
        return main;
    }

    private static View tabView(MainActivity main) {
        // The profile fragment is found by its class name used as the tag, so this returns null,
        // and then throws, if the tab has not been added yet.
        return main.getSupportFragmentManager().findFragmentByTag(com.dorvelia.onlyde.fragment.UserFragment.class.getName()).getView();
    }

    @Test
    public void profileSignInOnceADayAndEditTheName() throws Exception {
        // Before login, the name field shows the "tap to log in" prompt and the level badge is
        // hidden.
        MainActivity loggedOut = profileTab();
        assertEquals("点击登录", text(tabView(loggedOut), R.id.tv_name));
        assertEquals(View.GONE, tabView(loggedOut).findViewById(R.id.tv_level).getVisibility());
        // Signing in while logged out only opens a dialog asking the user to log in first.
        loggedOut.findViewById(R.id.tv_sign).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        settle();

        login("13800000000", "123456");
        MainActivity main = profileTab();
        View tab = tabView(main);
        // Profile data arrives asynchronously, so the test waits for both the name and the gold
        // balance rather than reading them at once.
        await(() -> "示例用户".equals(text(tab, R.id.tv_name)) && "10000.00".equals(text(tab, R.id.tv_gold)));
        assertEquals("300", text(tab, R.id.tv_good));
        main.findViewById(R.id.tv_sign).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("+5福气"));
        // A successful sign-in adds 5 points in place on the tab, so 300 becomes 305.0 without
        // reopening it.
        assertEquals("305.0", text(tab, R.id.tv_good));
        settle();
        // A second sign-in on the same day is refused with a toast, and the count stays as it was.
        main.findViewById(R.id.tv_sign).performClick();
        awaitToast("今天已经签到过了");
        settle();

        tapView(main.findViewById(R.id.fl_head), 50);
        UserDataActivity profile = next(main, UserDataActivity.class);
        pickPicture(profile, R.id.iv_avatar);
        settle();
        type(profile, R.id.et_name, "新名字");
        profile.findViewById(R.id.bt_save).performClick();
        await(profile::isFinishing);
        // The new name must reach both the server's user record and the app's cached user entity.
        assertEquals("新名字", server.userById(App.getInstance().getUser_id()).get("user_name"));
        assertEquals("新名字", App.getInstance().getUserInfoEntity().getUserName());
        // The avatar URL in the cached user ends with the key of the first upload the server
        // received, which ties it to the picked picture.
        assertTrue(App.getInstance().getUserInfoEntity().getAvatar().endsWith(server.uploads.keySet().iterator().next()));
    }

    private static String code(List<String> texts) {
        // Reads only the last message sent to the number and takes its first run of six digits;
        // the assertion fails if that message holds none.
        Matcher m = Pattern.compile("(\\d{6})").matcher(texts.get(texts.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    /** A code of 0 typed in before any code was sent is refused. */
    private static void refusedWithoutACode(android.app.Activity screen, String password) throws Exception {
        type(screen, R.id.et_code, "0");
        type(screen, R.id.et_newPassword, password);
        type(screen, R.id.et_againPassword, password);
        screen.findViewById(R.id.bt_confirm).performClick();
        // The toast is read straight after the click, so the check that gives this message runs
        // synchronously and makes no server call.
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
        settle();
    }

    @Test
    public void passwordsFeedbackAboutUpdateAndLogout() throws Exception {
        // Changes the login password, then the pay password, sends feedback, and works through the
        // settings screen through to logout.
        login("13800000000", "123456");
        Map<String, Object> user = server.userById(App.getInstance().getUser_id());
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent());
        refusedWithoutACode(modify, "newpass1");
        modify.findViewById(R.id.tv_getVer).performClick();
        awaitToast("发送成功");
        // The real code is taken from the SMS the server recorded for the number after "send code"
        // was tapped.
        String code = code(server.smsSent.get("13800000000"));
        // An 11-digit code is refused with the same message as a wrong one.
        type(modify, R.id.et_code, "12345678901");
        settle();
        modify.findViewById(R.id.bt_confirm).performClick();
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_code, code);
        type(modify, R.id.et_againPassword, "newpass2");
        settle();
        modify.findViewById(R.id.bt_confirm).performClick();
        // With a correct code, a confirmation that differs from the new password is refused.
        assertEquals("确认密码不一致！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_againPassword, "newpass1");
        settle();
        modify.findViewById(R.id.bt_confirm).performClick();
        await(modify::isFinishing);
        // The server stores the new password as its MD5 digest, so the assertion compares digests,
        // not plain text.
        assertEquals(Md5Util.getStringMD5("newpass1"), user.get("pwd_md5"));
        // Clears the locally saved user so the next login really goes through the server with the
        // new password.
        App.getInstance().deleteUserInfo();
        login("13800000000", "newpass1");

        UpDataPayPasswordActivity pay = open(UpDataPayPasswordActivity.class, new Intent());
        refusedWithoutACode(pay, "112233");
        pay.findViewById(R.id.tv_getVer).performClick();
        awaitToast("发送成功");
        type(pay, R.id.et_code, code(server.smsSent.get("13800000000")));
        type(pay, R.id.et_newPassword, "12345");
        type(pay, R.id.et_againPassword, "12345");
        settle();
        pay.findViewById(R.id.bt_confirm).performClick();
        // A pay password of five digits is refused as shorter than six.
        assertEquals("支付密码长度不够6位！", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_newPassword, "112233");
        type(pay, R.id.et_againPassword, "112233");
        settle();
        pay.findViewById(R.id.bt_confirm).performClick();
        await(pay::isFinishing);
        // The pay password is also stored on the server as its MD5 digest.
        assertEquals(Md5Util.getStringMD5("112233"), user.get("pay_password"));

        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        feedback.findViewById(R.id.bt_pay).performClick();
        // Submitting empty feedback is refused before any request is made, and a later submission
        // is stored as the first server record.
        assertEquals("请您输入内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望多些商品");
        settle();
        feedback.findViewById(R.id.bt_pay).performClick();
        await(feedback::isFinishing);
        assertEquals("希望多些商品", server.records.get(0).get("content"));

        // Glide keeps the cache folder of the first app that used it in this process: start it anew, as a new process would.
        for (Class<?> type : new Class<?>[]{com.bumptech.glide.Glide.class, com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class}) {
            // Glide holds its instance in a static field named glide, and the disk cache wrapper
            // holds its own in one named wrapper; nulling both forces them to be rebuilt.
            java.lang.reflect.Field single = type.getDeclaredField(type == com.bumptech.glide.Glide.class ? "glide" : "wrapper");
            single.setAccessible(true);
            single.set(null, null);
        }
        // Writes a 2048-byte file into Glide's disk cache folder, so the settings screen has a
        // nonzero size to show, in KB.
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "picture.0"))) {
            out.write(new byte[2048]);
        }
        MainActivity main = profileTab();
        tapView(main.findViewById(R.id.tl_set), 50);
        SettingActivity settings = next(main, SettingActivity.class);
        assertTrue(text(settings.getWindow().getDecorView(), R.id.cache).endsWith("KB"));
        settings.findViewById(R.id.clearCache).performClick();
        // After clearing, the shown cache size drops to 0B.
        assertEquals("0B", text(settings.getWindow().getDecorView(), R.id.cache));
        settle();
        settings.findViewById(R.id.aboutUs).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The about page loads its content into a WebView, and the test checks the last URL that
        // WebView loaded.
        assertEquals("http://app.shop.example/App/Public/about_me", shadowOf(findWebView(about.getWindow().getDecorView())).getLastLoadedUrl());
        tapView(settings.findViewById(R.id.tv_up), 50);
        // The update check runs asynchronously, and its alert message must start with the new
        // version 1.1.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("发现新版本1.1"));
        settle();
        settings.findViewById(R.id.loginOut).performClick();
        // The logout confirmation is a support-library AlertDialog, so it is cast to that type to
        // reach its positive button.
        android.support.v7.app.AlertDialog logout = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(logout.getWindow().getDecorView()).contains("确定退出登录吗？"));
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out opens the login screen and sets the stored is_login flag to false.
        assertFalse(SPUtil.getInstance(settings).read("is_login", false));

        restartApp();
        // After a simulated restart, no user entity is loaded, so the logout persisted beyond
        // memory.
        assertNull(App.getInstance().getUserInfoEntity());
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void messagesMarkReadAndMemberLevel() throws Exception {
        login("13800000000", "123456");
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a new main screen, the message dot becomes visible and no SMS has been sent to the
        // server.
        await(() -> main.findViewById(R.id.msg_d).getVisibility() == View.VISIBLE && server.smsSent.isEmpty());
        MyMessageActivity messages = open(MyMessageActivity.class, new Intent());
        await(() -> texts(messages.getWindow().getDecorView()).contains("欢迎使用示例商城"));
        messages.findViewById(R.id.ll_notification).performClick();
        next(messages, SystemMessageActivity.class);
        // Opening the system messages marks them read in the server's user record.
        await(() -> Boolean.TRUE.equals(server.userById(App.getInstance().getUser_id()).get("read_system")));
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // A main screen built after that hides the dot again.
        await(() -> again.findViewById(R.id.msg_d).getVisibility() != View.VISIBLE);

        MainActivity profile = profileTab();
        // The sample user shows level v1, and the member level screen refuses an upgrade for too
        // little spending.
        assertEquals("v1", text(tabView(profile), R.id.tv_level));
        tapView(tabView(profile).findViewById(R.id.tv_level), 50);
        MemberLevelActivity level = next(profile, MemberLevelActivity.class);
        assertEquals("示例用户", text(level.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("Lv.会员", text(level.getWindow().getDecorView(), R.id.tv_level));
        settle();
        level.findViewById(R.id.bt_apply).performClick();
        assertEquals("消费金额不够", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a private int field of the circular progress bar by reflection; the callers pass the
     * field names progress and max.
     */
    private static int ring(MemberLevelActivity level, int id, String field) throws Exception {
        java.lang.reflect.Field f = com.dorvelia.fz_tools.view.RateTextCircularProgressBar.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(level.findViewById(id));
    }

    @Test
    public void memberLevelFillsTheOwnRanksRingTowardsItsThreshold() throws Exception {
        login("13800000000", "123456");
        Map<String, Object> user = server.userById(App.getInstance().getUser_id());
        // Raises the server record to rank 3 with 30000 spent, then logs in again so the app
        // reloads the user with those values.
        user.put("user_commission_rank", 3);
        user.put("total_spent", 30000.0);
        login("13800000000", "123456");
        MemberLevelActivity level = open(MemberLevelActivity.class, new Intent());
        // The rank-3 ring fills to the amount spent, 30000, out of a maximum of 60000.
        await(() -> ring(level, R.id.pb_vip3, "progress") == 30000);
        assertEquals(60000, ring(level, R.id.pb_vip3, "max"));
        // The ring of the rank below is full, so its progress equals its maximum.
        assertEquals(ring(level, R.id.pb_vip2, "max"), ring(level, R.id.pb_vip2, "progress"));
    }
}
