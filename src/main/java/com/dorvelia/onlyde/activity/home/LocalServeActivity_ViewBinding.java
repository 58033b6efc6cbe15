// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the RecyclerView found under lv_local into the target's mLvLocal field. Its unbind() method
 * nulls that field and the stored target, after which the instance cannot be reused.
 */
public class LocalServeActivity_ViewBinding<T extends LocalServeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocalServeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvLocal = Utils.findRequiredViewAsType(source, R.id.lv_local, "field 'mLvLocal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard turns a double unbind() into an IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvLocal = null;

    this.target = null;
  }
}
