/*
 * Runs the whole app once, off any device. A local shop server is started and its address
 * published as a system property. The package's launch intent is then resolved, and each activity
 * it leads to is built under Robolectric. For up to three screens, the main looper is advanced,
 * the view tree printed, and the guide's view_into control clicked, so that the next started
 * intent, if any, becomes the next screen. The last screen's decor view is drawn into a bitmap and
 * saved as a PNG before the server stops.
 */
package com.dorvelia.onlyde;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvelia.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host does here: the shop server from stubs/, then the launcher activity from
 * the manifest under Robolectric, following a first run through the guide to the main screen. Prints
 * each screen's view tree and writes the last one to target/launch.png. Not matched by surefire's
 * default includes; run it with `mvn -q test-compile exec:exec@launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * Entry point for exec. It runs the single test through JUnitCore, prints each failure's trace
     * to stderr, and turns the outcome into the process exit code: 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        ShopServer server = new ShopServer();
        // Set before the application is fetched and any activity is built, so the value is already
        // in place for all of them.
        System.setProperty("shop.server", server.start(0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Ends when no intent was started or after three screens, so a screen that keeps starting
        // others cannot loop forever.
        for (int screen = 0; intent != null && screen < 3; screen++) {
            ComponentName component = intent.getComponent();
            // Loads the class named by the intent's component and drives it through create, start
            // and resume with the same intent it was started with.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(component.getClassName()), intent).setup().get();
            // Fifty rounds of 50 ms looper time and 10 ms real sleep give 2.5 s of simulated time
            // and about half a second of wall time. This lets work on other threads, such as
            // server replies, post back to the main thread.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            System.out.println("Screen " + component.flattenToShortString());
            dump(activity.getWindow().getDecorView(), "  ");
            // Screens without view_into give null here, and nothing is clicked; the next intent is
            // then whatever the screen started on its own.
            View into = activity.findViewById(R.id.view_into);
            if (into != null) {
                into.performClick();
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the 360x640 dp xhdpi
        // qualifiers on the class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png);
        server.stop();
    }

    /**
     * Prints one line per visible view, indented two more spaces per level: the class simple name,
     * then #entry-name for a named id, then quoted text for a non-empty TextView. A view that is
     * not VISIBLE is skipped together with all of its children.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids with no resource entry; the catch leaves the
                // line without an id instead of ending the dump.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // framework-generated id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
