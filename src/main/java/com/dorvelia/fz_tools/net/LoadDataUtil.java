/*
 * Sends form POST requests through ServerSetting's client and reports each result to a
 * ResultCallBack on the main thread. The request runs on OkHttp's own threads. Both the network
 * callback and the response parsing end in deliver, which closes the optional progress dialog and
 * then calls onSuccess or onFailed.
 */
package com.dorvelia.fz_tools.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorvelia.fz_net.http.ServerSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the params as a form, off the main thread and through the shop.server setting, showing a
 * progress dialog with the tag's text unless the tag is null; the answer reaches the ResultCallBack
 * on the main thread.
 */
public class LoadDataUtil {

    private static final LoadDataUtil INSTANCE = new LoadDataUtil();
    /**
     * OkHttp's callbacks run off the main thread, so results are posted through this handler to
     * reach the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LoadDataUtil getInstance() {
        return INSTANCE;
    }

    public void loadData(Context context, String url, Map<String, Object> params, String tag, final ResultCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped from the form, and all others are sent as their
                // String.valueOf text.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Lets the callback's default onError show a toast in this context.
        callBack.mContext = context;
        final ProgressDialog dialog;
        // A finishing activity is skipped because showing a dialog on it can fail.
        if (tag != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(tag);
            dialog.show();
        } else {
            dialog = null;
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        ServerSetting.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches the callback as onFailed.
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    // A body that is not a JSON object also ends in onFailed, just like a network
                    // failure.
                    json = null;
                }
                deliver(json);
            }

            private void deliver(final JSONObject json) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing on the main thread, before the callback, closes the dialog
                        // even if the callback throws.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (json == null) {
                            callBack.onFailed();
                        } else {
                            callBack.onSuccess(json);
                        }
                    }
                });
            }
        });
    }
}
