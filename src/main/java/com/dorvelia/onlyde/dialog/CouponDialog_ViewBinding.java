/*
 * Binds each annotated CouponDialog field to its view by id and clears them all again on unbind.
 */
package com.dorvelia.onlyde.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class CouponDialog_ViewBinding<T extends CouponDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CouponDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // naming the field in the message.
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detil, "field 'btnDetail'", Button.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTv_jin_e, "field 'mTvMoney'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.mTv_xianzhi, "field 'mTvLimit'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.mTv_msg, "field 'mTvMsg'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.mTv_img, "field 'mIvImage'", ImageView.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.Btn_duihuan, "field 'btnExchange'", Button.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.Tv_yu_e, "field 'mTvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target is cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDetail = null;
    target.mTvMoney = null;
    target.mTvLimit = null;
    target.mTvMsg = null;
    target.mIvImage = null;
    target.btnExchange = null;
    target.mTvBalance = null;

    this.target = null;
  }
}
