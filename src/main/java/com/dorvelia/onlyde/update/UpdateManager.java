/*
 * Fetches the newest version's details from UrlConstants.VERSION_PATH through LoadDataUtil and
 * compares its version_code with the installed versionCode. The outcome, or the request's error
 * message, is shown in an AlertDialog with one confirm button. checkUpdate is the entry point, and
 * currentVersionCode supplies the installed code for the comparison.
 */
package com.dorvelia.onlyde.update;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.model.UrlConstants;

import org.json.JSONObject;

/**
 * Asks the version service for the newest version and tells the user whether this one is it, or
 * which newer one there is and where to download it.
 */
public class UpdateManager {

    private final Activity activity;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        LoadDataUtil.getInstance().loadData(activity, UrlConstants.VERSION_PATH, null, "检查更新", new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                JSONObject version = data.getData();
                String message;
                // Only a strictly higher code counts as newer: a server code of 13 against an
                // installed 12 builds the download message, while 12 against 12 reports up to
                // date. optInt turns a missing code into 0, and optString turns a missing name or
                // url into an empty string.
                if (version.optInt("version_code") > currentVersionCode()) {
                    message = String.format("发现新版本%s，下载地址：%s", version.optString("version_name"), version.optString("url"));
                } else {
                    message = "当前已是最新版本";
                }
                new android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
            }

            @Override
            public void onError(String msg) {
                new android.app.AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show();
            }
        });
    }

    private int currentVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 makes any positive server code look newer.
            return 0;
        }
    }
}
