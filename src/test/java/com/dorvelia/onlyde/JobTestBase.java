package com.dorvelia.onlyde;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.activity.my.UpdateAddressActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs each job test against the shop server in this process, which the shop.server setting points
 * the app at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public abstract class JobTestBase {

    protected ShopServer server;
    private String serverUrl;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        serverUrl = server.start(0);
        System.setProperty("shop.server", serverUrl);
    }

    /** Points the app at a closed port, where its requests fail as with no network, or back at the server. */
    protected void network(boolean up) {
        System.setProperty("shop.server", up ? serverUrl : "http://127.0.0.1:1");
    }

    @After
    public void stopServer() throws Exception {
        // Lets ButterKnife's debounce, which a click leaves posted, turn clicks back on for the next test.
        settle();
        server.stop();
        System.clearProperty("shop.server");
    }

    /** Idles the main looper until the condition holds, for the answers of real HTTP calls. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return open(expected, intent);
    }

    /** The next screen that the activity started, if any; implicit intents (pickers) don't count. */
    protected static Intent peekNext(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            intent = shadowOf(from).peekNextStartedActivity();
        }
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new App over the same storage, as after the process restarts. */
    protected static void restartApp() throws Exception {
        App app = new App();
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
    }

    /** Logs in through the login screen. */
    protected static void login(String phone, String password) throws Exception {
        final LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
    }

    /** Adds a delivery address through the address editor. */
    protected static void addAddress(String consignee, String mobile, String address) throws Exception {
        saveAddress(new Intent(), consignee, mobile, address);
    }

    /** Fills the address editor opened with the intent (add, or edit its "entity") and saves it. */
    protected static UpdateAddressActivity saveAddress(Intent intent, String consignee, String mobile, String address) throws Exception {
        UpdateAddressActivity editor = open(UpdateAddressActivity.class, intent);
        type(editor, R.id.et_consignee, consignee);
        type(editor, R.id.et_mobile, mobile);
        type(editor, R.id.et_address, address);
        editor.findViewById(R.id.bt_save).performClick();
        await(editor::isFinishing);
        return editor;
    }

    /** Chooses a new picture from the gallery through the view's picker, and waits for its upload. */
    protected void pickPicture(Activity activity, int viewId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(viewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int uploads = server.uploads.size();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> server.uploads.size() > uploads);
    }

    /** Taps the list row at the adapter position, as a finger would. */
    protected static void tapRow(RecyclerView list, int position) throws Exception {
        tapView(rowOnTop(list, position), 50);
    }

    /** Taps a view of the list row at the adapter position. */
    protected static void tapChild(RecyclerView list, int position, int childId) throws Exception {
        tapView(rowOnTop(list, position).findViewById(childId), 50);
    }

    /** Scrolls the row to the top of the list, so that all of it shows. */
    protected static View rowOnTop(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        settle();
        list.scrollBy(0, list.getLayoutManager().findViewByPosition(position).getTop());
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger on the middle of the view, held for the given time, through the window's root. */
    protected static void tapView(View view, long holdMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search field that a screen shows in its title bar. */
    protected static EditText titleSearch(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof EditText) {
                return (EditText) bar.getChildAt(i);
            }
        }
        throw new AssertionError("no search field");
    }

    /** Clicks the right end of the screen's title bar (its right text or icon). */
    protected static void clickTitleRight(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Clicks the first visible view showing the text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View found = findText(root, text);
        assertTrue("no view shows " + text, found != null);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
