/*
 * Starts every activity the manifest declares, one after another, with a logged-in user. Each
 * start is given one shared Intent that carries each extra key the screens read. Failures are
 * collected instead of thrown, so a single run reports every screen that failed to start.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen in the manifest starts with its layout, for a logged-in user.
 */
public class ScreensInflateTest extends JobTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenStarts() throws Exception {
        login("13800000000", "123456");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // One Intent carries each extra any screen may read, so every screen starts with
            // values it can parse.
            Intent intent = new Intent().putExtra("goodsId", "1").putExtra("player_id", "1").putExtra("activityId", "1")
                    .putExtra("id", "1").putExtra("order_id", "0").putExtra("categoryId", "2").putExtra("title", "标题")
                    .putExtra("start_time", "1700000000").putExtra("end_time", "1893456000").putExtra("serial_number", "C1")
                    .putExtra("money", "100").putExtra("webUrl", "http://app.shop.example/App/Article/show?id=1");
            try {
                Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup().get();
                settle();
                assertTrue(activity.getWindow().getDecorView() != null);
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The message lists every failure.
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
