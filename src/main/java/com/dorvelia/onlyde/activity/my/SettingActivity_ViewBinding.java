/*
 * Connects the settings screen's cache label and version row to fields of the target activity. It
 * also attaches debounced click listeners to six rows, and every one of them calls the same
 * onClick with the tapped view. Each clickable view is kept in its own field, and unbind clears
 * the two target fields, detaches all six listeners, and drops the target. unbind may run only
 * once.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131231379;

  private View view2131230911;

  private View view2131230837;

  private View view2131230732;

  private View view2131231071;

  private View view2131231301;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only these two views are stored on the target. The version row is stored so the activity can
    // attach its own listener to it.
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", FrameLayout.class);
    // The six rows below are bound for clicks only and are never placed in target fields, so each
    // lookup's description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_modifyPassword, "method 'onClick'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the activity's single onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "method 'onClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'onClick'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onClick'");
    view2131230732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PayPassword, "method 'onClick'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching listener fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cache = null;
    target.tvUp = null;

    // All six listeners are removed before their references are dropped, since each one holds the
    // target.
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230732.setOnClickListener(null);
    view2131230732 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;

    // Clearing the target last makes this instance's next unbind call throw.
    this.target = null;
  }
}
