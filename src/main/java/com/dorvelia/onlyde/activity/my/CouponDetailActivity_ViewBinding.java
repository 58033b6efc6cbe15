/*
 * Connects CouponDetailActivity's view fields to views inside a given root view, and clears them
 * again on unbind.
 */
package com.dorvelia.onlyde.activity.my;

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

/**
 * The type parameter T lets a subclass of CouponDetailActivity be bound with the same field
 * assignments.
 */
public class CouponDetailActivity_ViewBinding<T extends CouponDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from source or the view
    // has another type, so the layout must hold all eight views.
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'couponCode'", ImageView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.couponRestrict = Utils.findRequiredViewAsType(source, R.id.coupon_restrict, "field 'couponRestrict'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views after unbind.
    target.couponCode = null;
    target.couponName = null;
    target.couponPrice = null;
    target.couponTime = null;
    target.couponRestrict = null;
    target.llCode = null;
    target.btnDown = null;
    target.llBtn = null;

    this.target = null;
  }
}
