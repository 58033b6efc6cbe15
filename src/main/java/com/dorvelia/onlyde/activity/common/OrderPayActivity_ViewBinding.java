/*
 * Binds the five payment views of OrderPayActivity and sends clicks from the confirm, wallet and
 * pay views to its onClick. tv_wallet and tv_pay are looked up only to receive listeners and get
 * no target field. unbind nulls the five fields, detaches all three listeners and clears the
 * target, and throws if it is called twice.
 */
package com.dorvelia.onlyde.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  private View confirmPayClickView;

  private View walletClickView;

  private View payClickView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mTvSilverNum = Utils.findRequiredViewAsType(source, R.id.tv_silver_num, "field 'mTvSilverNum'", TextView.class);
    target.mTvMyGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_num, "field 'mTvMyGoldNum'", TextView.class);
    target.mTvMySilverNum = Utils.findRequiredViewAsType(source, R.id.tv_my_silver_num, "field 'mTvMySilverNum'", TextView.class);
    // tv_confirm_pay is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onClick'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    confirmPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because this view is needed for its click and is not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGoldNum = null;
    target.mTvSilverNum = null;
    target.mTvMyGoldNum = null;
    target.mTvMySilverNum = null;
    target.mTvConfirmPay = null;

    // The listeners capture target, so clearing them frees the activity from these views.
    confirmPayClickView.setOnClickListener(null);
    confirmPayClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;

    this.target = null;
  }
}
