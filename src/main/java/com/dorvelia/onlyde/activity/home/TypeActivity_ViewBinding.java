/*
 * Looks up the three views TypeActivity needs in a source view and stores them in its fields
 * mLvType, mLvShop and mTvName, then clears those fields again on unbind. The constructor must run
 * before the activity reads those fields, and findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class TypeActivity_ViewBinding<T extends TypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'mLvType'", RecyclerView.class);
    target.mLvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'mLvShop'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvType = null;
    target.mLvShop = null;
    target.mTvName = null;

    this.target = null;
  }
}
