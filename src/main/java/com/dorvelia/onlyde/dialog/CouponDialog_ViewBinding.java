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

    // Required lookups: a missing id or a view of another type throws with the field name in the
    // message.
    target.btnDetil = Utils.findRequiredViewAsType(source, R.id.btn_detil, "field 'btnDetil'", Button.class);
    target.mTvJinE = Utils.findRequiredViewAsType(source, R.id.mTv_jin_e, "field 'mTvJinE'", TextView.class);
    target.mTvXianzhi = Utils.findRequiredViewAsType(source, R.id.mTv_xianzhi, "field 'mTvXianzhi'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.mTv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.mTv_img, "field 'mTvImg'", ImageView.class);
    target.BtnDuihuan = Utils.findRequiredViewAsType(source, R.id.Btn_duihuan, "field 'BtnDuihuan'", Button.class);
    target.TvYuE = Utils.findRequiredViewAsType(source, R.id.Tv_yu_e, "field 'TvYuE'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // unbind is one-shot: fields are nulled and the target released, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDetil = null;
    target.mTvJinE = null;
    target.mTvXianzhi = null;
    target.mTvMsg = null;
    target.mTvImg = null;
    target.BtnDuihuan = null;
    target.TvYuE = null;

    this.target = null;
  }
}
