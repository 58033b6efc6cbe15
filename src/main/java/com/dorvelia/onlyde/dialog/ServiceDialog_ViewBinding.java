/*
 * Binds ServiceDialog's picture and email fields by id; unbind nulls both and may run only once.
 */
package com.dorvelia.onlyde.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ServiceDialog_ViewBinding<T extends ServiceDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target afterwards makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPic = null;
    target.mTvEmail = null;

    this.target = null;
  }
}
