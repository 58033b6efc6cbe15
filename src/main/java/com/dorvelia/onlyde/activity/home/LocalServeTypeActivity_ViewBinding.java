/*
 * Assigns the two RecyclerView fields of LocalServeTypeActivity from a root view and clears them
 * on unbind. A missing view or wrong view type fails in the constructor, and a second unbind
 * throws.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class LocalServeTypeActivity_ViewBinding<T extends LocalServeTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocalServeTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if lv_type is absent
    // or not a RecyclerView.
    target.mLvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'mLvType'", RecyclerView.class);
    target.mLvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'mLvShop'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvType = null;
    target.mLvShop = null;

    // Clearing target keeps the activity from being held by this binding.
    this.target = null;
  }
}
