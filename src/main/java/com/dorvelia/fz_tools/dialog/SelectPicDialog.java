/*
 * Shows a two-item list and reports the tapped index through OnOpenItemClickL.
 */
package com.dorvelia.fz_tools.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dorvelia.fz_tools.dialog.listener.OnOpenItemClickL;

/**
 * Offers "拍照" (position 0, take a photo) and "从相册选择" (position 1, pick one).
 */
public class SelectPicDialog {

    private final Context context;
    private OnOpenItemClickL listener;

    public SelectPicDialog(Context context) {
        this.context = context;
    }

    public void setOnOpenItemClick(OnOpenItemClickL listener) {
        this.listener = listener;
    }

    public void show() {
        new android.app.AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // There is no AdapterView behind these items, so parent and view are
                            // null, and the index is passed as both position and id.
                            listener.onOpenItemClick(null, null, which, which);
                        }
                    }
                })
                .show();
    }

    public void dismiss() {
    }
}
