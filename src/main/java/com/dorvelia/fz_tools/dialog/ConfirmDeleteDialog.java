/*
 * Shows a fixed delete prompt with a cancel button that only dismisses and a delete button that
 * calls the listener.
 */
package com.dorvelia.fz_tools.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dorvelia.fz_tools.dialog.listener.OnBtnClickL;

/**
 * Asks to confirm a deletion; the confirm button calls OnBtnClickL.onBtnClick.
 */
public class ConfirmDeleteDialog {

    private final Context context;
    private OnBtnClickL listener;

    public ConfirmDeleteDialog(Context context) {
        this.context = context;
    }

    public void setOnBtnClickL(OnBtnClickL listener) {
        this.listener = listener;
    }

    public void show() {
        new android.app.AlertDialog.Builder(context)
                .setMessage("确定要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read at click time. If none was set, delete only closes
                        // the dialog.
                        if (listener != null) {
                            listener.onBtnClick();
                        }
                    }
                })
                .show();
    }
}
