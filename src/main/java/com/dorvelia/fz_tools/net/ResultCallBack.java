package com.dorvelia.fz_tools.net;

import com.dorvelia.fz_net.entity.BaseHttpResult;

import org.json.JSONObject;

/**
 * The result of a LoadDataUtil request, on the main thread. onSuccess(JSONObject) gets every answer
 * as it came; by default it hands an envelope whose code is 1 to onSuccess(JsonData) and any other to
 * onError(message). onFailed follows a network failure.
 */
public abstract class ResultCallBack {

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
    }

    public void onFailed() {
    }
}
