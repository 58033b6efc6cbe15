/*
 * Assigns MerchantActivity's header text view and coupon RecyclerView from the layout by id,
 * failing if either view is missing, and clears both fields in unbind. A second unbind throws,
 * because target is already null by then.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MerchantActivity_ViewBinding<T extends MerchantActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MerchantActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTotle = Utils.findRequiredViewAsType(source, R.id.mTv_totle, "field 'mTvTotle'", TextView.class);
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTotle = null;
        target.rlShop = null;

        this.target = null;
    }
}
