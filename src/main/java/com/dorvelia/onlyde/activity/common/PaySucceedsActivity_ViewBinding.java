/*
 * Attaches debounced listeners to tv_continue and tv_home that forward to
 * PaySucceedsActivity.onClick. Neither view becomes a field, so unbind only detaches the two
 * listeners and clears the target, and it throws on a second call.
 */
package com.dorvelia.onlyde.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class PaySucceedsActivity_ViewBinding<T extends PaySucceedsActivity> implements Unbinder {
  protected T target;

  private View continueClickView;

  private View homeClickView;

  @UiThread
  public PaySucceedsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, with a message that names onClick.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    homeClickView = view;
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

    continueClickView.setOnClickListener(null);
    continueClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;

    // Setting target to null last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
