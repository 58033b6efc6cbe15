/*
 * Binds the dialog's eleven annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the result to the matching
 * package-visible field of the dialog, failing if a view is missing or has the wrong type. unbind
 * nulls the same fields and drops the target, so the binding can be cleared only once.
 */
package com.dorvelia.onlyde.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ShoppingNumberDialog_ViewBinding<T extends ShoppingNumberDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ShoppingNumberDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mIvSubtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'mIvSubtract'", ImageView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mIvExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, which makes a repeated clear
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPrice = null;
        target.mTvAmount = null;
        target.mTvSum = null;
        target.mListView = null;
        target.mIvSubtract = null;
        target.mEtNum = null;
        target.mIvAdd = null;
        target.mTvAdd = null;
        target.mTvConfirm = null;
        target.mIvExit = null;
        target.mIvImg = null;

        // Dropping the target releases the dialog and marks this binding as cleared.
        this.target = null;
    }
}
