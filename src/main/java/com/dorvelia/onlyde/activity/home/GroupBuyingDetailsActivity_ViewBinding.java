// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the TabLayout with id tabLayout and the ViewPager with id viewPager in the source tree
 * and stores them in the target activity's fields. unbind() later nulls both fields and forgets
 * the target, so each instance binds once and unbinds once.
 */
public class GroupBuyingDetailsActivity_ViewBinding<T extends GroupBuyingDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupBuyingDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted field name goes into that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
