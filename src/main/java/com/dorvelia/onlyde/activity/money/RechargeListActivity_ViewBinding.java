// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the RecyclerView and the SwipeRefreshLayout by id in the source tree and stores them in
 * the target's recyclerView and refreshLayout fields. unbind() nulls both and then the target
 * reference.
 */
public class RechargeListActivity_ViewBinding<T extends RechargeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing recyclerView fails before refreshLayout is tried;
    // the exception message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
