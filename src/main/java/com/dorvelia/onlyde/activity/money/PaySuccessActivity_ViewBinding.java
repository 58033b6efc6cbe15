/*
 * Butter Knife binding for PaySuccessActivity that fills its three TextView fields from source.
 * Clicks on the continue and home views are routed through DebouncingOnClickListener to
 * target.onClick. unbind nulls the fields, detaches both listeners and clears target, so a second
 * unbind throws.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View tvContinueView;

  private View tvHomeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvInfo takes no click, so it needs only a typed lookup and no saved View.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContinue = null;
    target.tvHome = null;
    target.tvInfo = null;

    // Only the two views that got listeners are kept in fields, and those are exactly the ones
    // detached here.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;

    this.target = null;
  }
}
