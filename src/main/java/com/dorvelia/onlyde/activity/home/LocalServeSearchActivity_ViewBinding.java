/*
 * Assigns the three view fields of LocalServeSearchActivity from a root view and clears them on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which fails if a view is
 * missing or of the wrong type. unbind nulls the fields and the stored target, so a second call
 * throws.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.view.FlowLayout;

public class LocalServeSearchActivity_ViewBinding<T extends LocalServeSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocalServeSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or has another
    // view type.
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RecyclerView.class);
    target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'mFlHot'", FlowLayout.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated unbind fails here rather than
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlSearch = null;
    target.mFlHot = null;
    target.mLlHot = null;

    // Dropping the reference keeps this binding from holding on to the activity.
    this.target = null;
  }
}
