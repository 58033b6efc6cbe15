/*
 * Wraps the platform alert dialog with a cancel button that only dismisses. The confirm button
 * forwards the position given to show.
 */
package com.dorvelia.fz_tools.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog: setMsg(..).show(position); its confirm button calls
 * OnConfirmClickListener.onConfirmClick with that position.
 */
public class AlertDialog {

    private final Context context;
    private String msg;
    private OnConfirmClickListener listener;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Without an argument, the confirm listener receives position 0.
     */
    public void show() {
        show(0);
    }

    public void show(final int position) {
        new android.app.AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when the button is clicked, so one set after show
                        // still receives the call. With none set, confirm only closes the dialog.
                        if (listener != null) {
                            listener.onConfirmClick(position);
                        }
                    }
                })
                .show();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int position);
    }
}
