/*
 * Base for dialogs that span the window's full width with wrap-content height, on a transparent
 * window background. The content is built on the first show, inside onCreate.
 */
package com.dorvelia.fz_tools.dialog.bottom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A dialog that fills the window's width; its content (onCreateView) sits in mLlTop, and
 * setUiBeforShow runs once the content is in place.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    protected LinearLayout mLlTop;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract android.view.View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mLlTop = new LinearLayout(getContext());
        mLlTop.setOrientation(LinearLayout.VERTICAL);
        mLlTop.addView(onCreateView());
        setContentView(mLlTop);
        // A zero colour is fully transparent, so only the content view's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Setting the layout after setContentView makes the window span the width and wrap the
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setUiBeforShow();
    }
}
