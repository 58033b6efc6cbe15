/*
 * Asks for one runtime permission on API 23 and above, and only when it is not yet granted. Call
 * with, then permission and optionally requestCode, then send.
 */
package com.dorvelia.fz_tools.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a runtime permission that the activity does not hold yet.
 */
public class SuperPermission {

    private final Activity activity;
    private int requestCode;
    private String permission;

    private SuperPermission(Activity activity) {
        this.activity = activity;
    }

    public static SuperPermission with(Activity activity) {
        return new SuperPermission(activity);
    }

    public SuperPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public SuperPermission permission(String permission) {
        this.permission = permission;
        return this;
    }

    public void send() {
        // Below API 23, permissions are granted at install, so nothing is asked. The permission
        // must be set before send runs.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives in the activity's onRequestPermissionsResult with this
            // code, which defaults to 0.
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
