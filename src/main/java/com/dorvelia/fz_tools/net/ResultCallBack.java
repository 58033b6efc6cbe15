package com.dorvelia.fz_tools.net;

import android.content.Context;
import android.widget.Toast;

import com.dorvelia.fz_net.entity.BaseHttpResult;

import org.json.JSONObject;

/**
 * The result of a LoadDataUtil request, on the main thread. onSuccess(JSONObject) gets every answer
 * as it came; by default it hands an envelope whose code is 1 to onSuccess(JsonData) and any other to
 * onError(message), which shows the message in the caller's context. onFailed follows a network failure.
 */
public abstract class ResultCallBack {

    /** Set by LoadDataUtil from the request's context. */
    Context mContext;

    public void onSuccess(JSONObject json) {
        if (json.optInt("code") == BaseHttpResult.SUCCESS) {
            onSuccess(new JsonData(json));
        } else {
            onError(json.optString("message"));
        }
    }

    public void onSuccess(JsonData data) {
    }

    public void onError(String msg) {
        if (mContext != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onFailed() {
    }
}
