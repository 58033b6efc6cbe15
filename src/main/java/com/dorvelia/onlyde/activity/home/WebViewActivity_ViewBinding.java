/*
 * Connects the views of a WebViewActivity to its fields and later disconnects them. The
 * constructor looks up each view by id under the given root view and assigns it to the matching
 * field. unbind sets those fields and its own target reference back to null.
 * ButterKnife.bind(this) in WebViewActivity finds this class by its name and calls the
 * constructor.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing or its view has a
        // different type. A layout without any one of these nine ids therefore fails at bind time.
        target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
        target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
        target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
        target.couponRestrict = Utils.findRequiredViewAsType(source, R.id.coupon_restrict, "field 'couponRestrict'", TextView.class);
        target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", Button.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.couponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'couponCode'", ImageView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.couponName = null;
        target.couponPrice = null;
        target.couponTime = null;
        target.couponRestrict = null;
        target.btnDown = null;
        target.llBtn = null;
        target.couponCode = null;
        target.llCode = null;
        target.llDetail = null;

        this.target = null;
    }
}
