/*
 * Butter Knife binding for PayActivity: the constructor looks up each annotated view in source and
 * casts it into the matching target field. It also gives the three clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing the
 * fields and listeners, and a second call throws because target is nulled at the end. The three
 * private View fields let unbind reach the clickable views after the target's fields are cleared.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View btPayView;

  private View tvAliPayView;

  private View tvWxView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs both the field cast and a listener.
    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityPay = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'activityPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_aliPay, "field 'tvAliPay' and method 'onClick'");
    target.tvAliPay = Utils.castView(view, R.id.tv_aliPay, "field 'tvAliPay'", TextView.class);
    tvAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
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
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.tvHint = null;
    target.btPay = null;
    target.activityPay = null;
    target.tvAliPay = null;
    target.tvWx = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture target.
    btPayView.setOnClickListener(null);
    btPayView = null;
    tvAliPayView.setOnClickListener(null);
    tvAliPayView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;

    this.target = null;
  }
}
