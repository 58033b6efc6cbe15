/*
 * Static helpers for the status bar. immersiveStatusBar lays the content out under a black bar of
 * the given opacity. setStatusBarDarkMode switches the bar's icons to dark, and setPadding adds
 * the bar's height to a view's top padding. immersiveStatusBar replaces the decor view's
 * visibility flags, so call setStatusBarDarkMode after it or the light-bar flag is lost.
 */
package com.dorvelia.fz_tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the content under a transparent status bar, and pads a view by the bar's height.
 */
public class SystemBarHelper {

    public static void immersiveStatusBar(Activity activity) {
        // An alpha of zero gives a fully transparent bar.
        immersiveStatusBar(activity, 0f);
    }

    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Alpha from 0 to 1 is scaled to 0–255 and truncated, so 0.2 gives 51.
            window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            // ORing keeps the layout flags set by immersiveStatusBar; the light-bar flag exists
            // only from API 23.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setPadding(Context context, View view) {
        // Looks up the platform's own status_bar_height dimension by name; an id of 0 means it was
        // not found, and no padding is added.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so calling this twice on one view pads
        // it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
