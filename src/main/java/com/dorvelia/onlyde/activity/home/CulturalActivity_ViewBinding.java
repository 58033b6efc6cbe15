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
 * Puts the RecyclerView with id rl_shop into mRlShop on construction; unbind reverses it exactly
 * once.
 */
public class CulturalActivity_ViewBinding<T extends CulturalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CulturalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming mRlShop, when rl_shop is missing or has another type.
    target.mRlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'mRlShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlShop = null;

    // Releases the activity so this object no longer holds it.
    this.target = null;
  }
}
