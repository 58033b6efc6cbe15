/*
 * Connects VoteDetailActivity's fields and click methods to views in the source layout. The back
 * icon calls onClick(), while the like and buy buttons both call onClick(View) with the clicked
 * view. Each listener is a DebouncingOnClickListener, which drops clicks that follow one another
 * too quickly. The three clicked views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class VoteDetailActivity_ViewBinding<T extends VoteDetailActivity> implements Unbinder {
  protected T target;

  private View view2131230969;

  private View view2131231303;

  private View view2131231315;

  @UiThread
  public VoteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131231315 = view;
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
    // unbind may run only once. The view fields below are used without null checks, so they must
    // still hold what the constructor set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;

    this.target = null;
  }
}
