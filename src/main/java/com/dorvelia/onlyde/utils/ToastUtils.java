/*
 * Shows a message toast: ShowToastUtils uses the long duration, and ShowToastUtilsNo uses the
 * short one.
 */
package com.dorvelia.onlyde.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void ShowToastUtils(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void ShowToastUtilsNo(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
