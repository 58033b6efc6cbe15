/*
 * Checks the app's start path and the main screen, using the Robolectric runner directly instead
 * of the shared base class. A splash screen is run past its delay to see which screen it starts
 * next. That is the guide on a first run, which sets a stored is_init flag, and the main screen
 * once that flag is set. The main screen test switches tabs, counts shortcuts and presses back
 * twice.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.activity.GuideActivity;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.SplashActivity;
import android.support.v4.app.Fragment;

import com.dorvelia.onlyde.fragment.HomeFragment;
import com.dorvelia.onlyde.fragment.NewsFragment;
import com.dorvelia.onlyde.fragment.ShopCartFragment;
import com.dorvelia.onlyde.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start job: Splash, then the guide on a first run, then the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Idles the main looper for 2000 ms so the splash screen's delayed step runs, then returns the
     * Intent it started.
     */
    private Intent nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsSkipIt() {
        Intent next = nextAfterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.view_into).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Entering from the guide stores is_init, which makes the next splash skip the guide.
        assertTrue(SPUtil.getInstance(guide).read("is_init", false));

        // The second splash run in the same test sees that flag and goes straight to the main
        // screen.
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void mainShowsTabsShortcutsAndExitsOnTheSecondBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());

        // The tab and fragment arrays line up by index and end with home, so after each click
        // exactly the fragment at that index must be visible.
        int[] tabs = {R.id.rb_news, R.id.rb_cart, R.id.rb_my, R.id.rb_home};
        Class<?>[] fragments = {NewsFragment.class, ShopCartFragment.class, UserFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<?> fragment : fragments) {
                Fragment shown = main.getSupportFragmentManager().findFragmentByTag(fragment.getName());
                // A fragment that was never added counts as not visible.
                assertEquals(fragment == fragments[i], shown != null && shown.isVisible());
            }
        }

        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The main screen registers four dynamic shortcuts.
        assertEquals(4, shortcuts.getDynamicShortcuts().size());

        main.onBackPressed();
        // The first back press only shows a "press again to exit" toast and keeps the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
