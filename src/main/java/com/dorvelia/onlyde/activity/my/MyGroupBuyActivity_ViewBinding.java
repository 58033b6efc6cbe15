/*
 * Connects MyGroupBuyActivity's bound fields and its onClick to the views under a given root. The
 * three tab views are looked up, cast and stored on the target, and each gets a
 * DebouncingOnClickListener that forwards to onClick. The list and refresh views are only found
 * and cast. unbind clears the five fields, removes the three listeners and throws if it is called
 * a second time.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MyGroupBuyActivity_ViewBinding<T extends MyGroupBuyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  private View rbJoinClickView;
  private View rbEndClickView;
  private View rbAllClickView;

  @UiThread
  public MyGroupBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with the description if the id is absent, so the layout must contain all three tabs.
    View rbJoinView = Utils.findRequiredView(source, R.id.rb_join, "field 'rbJoin' and method 'onClick'");
    target.rbJoin = Utils.castView(rbJoinView, R.id.rb_join, "field 'rbJoin'", RadioButton.class);
    rbJoinClickView = rbJoinView;
    // Rapid repeated taps are dropped by the debouncing listener before onClick switches on the
    // view id.
    rbJoinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rbEndView = Utils.findRequiredView(source, R.id.rb_end, "field 'rbEnd' and method 'onClick'");
    target.rbEnd = Utils.castView(rbEndView, R.id.rb_end, "field 'rbEnd'", RadioButton.class);
    rbEndClickView = rbEndView;
    rbEndView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rbAllView = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onClick'");
    target.rbAll = Utils.castView(rbAllView, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    rbAllClickView = rbAllView;
    rbAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbJoin = null;
    target.rbEnd = null;
    target.rbAll = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listener removal needs the kept views, which is why they are stored as fields.
    rbJoinClickView.setOnClickListener(null);
    rbJoinClickView = null;
    rbEndClickView.setOnClickListener(null);
    rbEndClickView = null;
    rbAllClickView.setOnClickListener(null);
    rbAllClickView = null;

    this.target = null;
  }
}
