/*
 * Binds ConfirmOrderActivity's views and click handlers to the fields and onClick method that
 * ConfirmOrderActivity declares. The constructor looks up each view by id in the given source view
 * and stores it in the activity's field. It hooks five views (tv_no_address, ll_address, iv_add,
 * iv_minus and tv_commit) to the activity's single onClick, through debounced listeners. It also
 * keeps those five views itself so that unbind() can detach the listeners later. unbind() must run
 * once, after binding; a second call throws.
 */
package com.dorvelia.onlyde.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.NoScrollerListView;
import com.dorvelia.onlyde.R;

/**
 * T is the concrete activity type, so the bound fields are assigned directly on the caller's
 * instance.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a second
   * unbind.
   */
  protected T target;

  /**
   * This field and the four below hold the clickable views, so unbind() can clear their listeners
   * even where the activity has no matching field.
   */
  private View tvNoAddressView;

  private View llAddressView;

  private View ivAddView;

  private View ivMinusView;

  private View tvCommitView;

  /**
   * Must run on the UI thread. Every lookup is "required", so a missing id or a view of the wrong
   * class throws IllegalStateException, and the description string names the field in that
   * message.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'mLvOrder'", NoScrollerListView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'mTvSumMoney'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mLlSilver = Utils.findRequiredViewAsType(source, R.id.ll_silver, "field 'mLlSilver'", LinearLayout.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    // tv_no_address is both stored in a field and made clickable, so it is found once, cast
    // separately and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'mTvNoAddress' and method 'onClick'");
    target.mTvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    tvNoAddressView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. All five listeners forward to the same onClick, which tells the views apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
    target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'mLlNumber'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDelivered2 = Utils.findRequiredViewAsType(source, R.id.tv_delivered2, "field 'mTvDelivered2'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mEtSilver = Utils.findRequiredViewAsType(source, R.id.et_silver, "field 'mEtSilver'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", TextView.class);
    // iv_add, iv_minus and tv_commit only need a listener and are not kept in the activity, so no
    // cast is done for them.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every activity field and listener so the activity no longer holds views or click
   * callbacks after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call sees the null target left by the first call and fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvOrder = null;
    target.mTvNum = null;
    target.mTvSumMoney = null;
    target.mTvSum = null;
    target.mTvDiscount = null;
    target.mLlSilver = null;
    target.mLlRemark = null;
    target.mTvNoAddress = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvOrderSn = null;
    target.mLlNumber = null;
    target.mTvMoney = null;
    target.mTvDelivered2 = null;
    target.mEtRemark = null;
    target.mEtSilver = null;
    target.mEtNumber = null;

    // Listeners are removed before each view reference is dropped, because the anonymous listeners
    // still hold the activity.
    tvNoAddressView.setOnClickListener(null);
    tvNoAddressView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Cleared last, which marks this binding as used up.
    this.target = null;
  }
}
