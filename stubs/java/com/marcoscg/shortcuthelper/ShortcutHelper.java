// Stand-in for ShortcutHelper (not served by any registry): publishes launcher shortcuts through the
// platform's ShortcutManager.
package com.marcoscg.shortcuthelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {
    private final Activity activity;
    private final List<ShortcutInfo> shortcuts = new ArrayList<>();

    private ShortcutHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShortcutHelper with(Activity activity) {
        return new ShortcutHelper(activity);
    }

    public ShortcutHelper createShortcut(String shortLabel, String longLabel, int iconResId, Intent intent) {
        if (Build.VERSION.SDK_INT >= 25) {
            shortcuts.add(new ShortcutInfo.Builder(activity, "shortcut_" + shortcuts.size())
                    .setShortLabel(shortLabel)
                    .setLongLabel(longLabel)
                    .setIcon(Icon.createWithResource(activity, iconResId))
                    .setIntent(intent)
                    .build());
        }
        return this;
    }

    public void go() {
        if (Build.VERSION.SDK_INT >= 25) {
            activity.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
        }
    }
}
