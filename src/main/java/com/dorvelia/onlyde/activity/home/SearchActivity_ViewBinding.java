/*
 * Sets SearchActivity's three view fields by id from a source tree. Each findRequiredViewAsType
 * call fails with a message naming the field if the view is absent or has another type. No click
 * listeners are wired here. unbind nulls the fields and target, so a second call throws
 * IllegalStateException.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.view.FilterView;
import com.dorvelia.onlyde.view.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'mFlHot'", FlowLayout.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mFilterView'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlHot = null;
    target.mLlHot = null;
    target.mFilterView = null;

    this.target = null;
  }
}
