/*
 * Connects MyCouponActivity's annotated view fields and its onClick handler to the views under a
 * given root. The constructor looks up each id with Utils, casts the view to the field's type and
 * stores it on the target. The five tab and button views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept so unbind can detach them. unbind nulls every
 * field and listener and may run only once.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null target means the bindings are already
   * released.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View rbJoinClickView;
  private View rbEndClickView;
  private View rbAllClickView;
  private View rbLqClickView;
  private View rbJsClickView;

  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is missing, so every listed id
    // must exist in the bound layout.
    View rbJoinView = Utils.findRequiredView(source, R.id.rb_join, "field 'rbJoin' and method 'onClick'");
    target.rbJoin = Utils.castView(rbJoinView, R.id.rb_join, "field 'rbJoin'", RadioButton.class);
    rbJoinClickView = rbJoinView;
    // DebouncingOnClickListener drops a click that comes while another is still being handled,
    // then hands the view to onClick, which switches on its id.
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
    // Views with no click handler are found and cast in one call.
    target.llRl = Utils.findRequiredViewAsType(source, R.id.ll_rl, "field 'llRl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View rbLqView = Utils.findRequiredView(source, R.id.rb_lq, "field 'rbLq' and method 'onClick'");
    target.rbLq = Utils.castView(rbLqView, R.id.rb_lq, "field 'rbLq'", RadioButton.class);
    rbLqClickView = rbLqView;
    rbLqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View rbJsView = Utils.findRequiredView(source, R.id.rb_js, "field 'rbJs' and method 'onClick'");
    target.rbJs = Utils.castView(rbJsView, R.id.rb_js, "field 'rbJs'", RadioButton.class);
    rbJsClickView = rbJsView;
    rbJsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.activityMyGroupBuy = Utils.findRequiredViewAsType(source, R.id.activity_my_group_buy, "field 'activityMyGroupBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbJoin = null;
    target.rbEnd = null;
    target.rbAll = null;
    target.llRl = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rbLq = null;
    target.rbJs = null;
    target.rgBtn = null;
    target.activityMyGroupBuy = null;

    // Listeners are removed so the views no longer reach the activity through them.
    rbJoinClickView.setOnClickListener(null);
    rbJoinClickView = null;
    rbEndClickView.setOnClickListener(null);
    rbEndClickView = null;
    rbAllClickView.setOnClickListener(null);
    rbAllClickView = null;
    rbLqClickView.setOnClickListener(null);
    rbLqClickView = null;
    rbJsClickView.setOnClickListener(null);
    rbJsClickView = null;

    this.target = null;
  }
}
