/*
 * Reads and writes values in the private preferences file "fz_config". Each getInstance builds a
 * new wrapper, but all of them use the same file. Writes use apply, so they are visible to reads
 * at once and reach disk in the background.
 */
package com.dorvelia.fz_tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class SPUtil {

    private final SharedPreferences sp;

    private SPUtil(Context context) {
        // Taking the application context means a wrapper never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("fz_config", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public void save(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean read(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public String read(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
