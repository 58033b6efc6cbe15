package com.dorvelia.fz_net.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dorvelia.fz_net.http.ApiException;

import rx.Subscriber;

/**
 * Shows a progress dialog while a request runs (unless asked not to), and hands a failure envelope
 * to onApiError, which shows the server's message; other failures show a network error.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    protected final Context mContext;
    private final boolean showProgress;
    private ProgressDialog mDialog;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        this.mContext = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        if (showProgress && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            onNetError();
        }
    }

    /** A failure that is not the server's answer: no connection, a timeout, an unreadable reply. */
    public void onNetError() {
        Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public void onApiError(ApiException ex) {
        if (ex.getMessage() != null) {
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
