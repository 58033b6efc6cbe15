/*
 * Base for dialogs with no title bar whose width is a share of the screen width.
 */
package com.dorvelia.fz_tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog whose content the subclass gives, built when the dialog is constructed.
 */
public abstract class RBaseDialog extends Dialog {

    protected Context context;

    public RBaseDialog(Context context) {
        super(context);
        this.context = context;
        // init runs inside this constructor, so the subclass's getContentView runs before the
        // subclass constructor body. Fields assigned there are still unset at that point.
        init();
    }

    public void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
    }

    protected abstract View getContentView();

    protected float getWidthScale() {
        return 0.85f;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen and the default scale 0.85 give 1080 × 0.85 = 918
        // pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * getWidthScale());
        getWindow().setAttributes(params);
    }
}
