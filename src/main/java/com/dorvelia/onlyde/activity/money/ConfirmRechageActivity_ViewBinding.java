/*
 * Connects ConfirmRechageActivity's fields and click handler to the inflated layout. The
 * constructor looks up the amount label and the QR image by id. It then routes clicks on the
 * finish button and on the upload area to target.onClick through debouncing listeners. unbind
 * reverses this and may run only once; a second call throws IllegalStateException.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ConfirmRechageActivity_ViewBinding<T extends ConfirmRechageActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the finish button's listener; view2131231459 does the same for
   * the upload area.
   */
  private View view2131230806;

  private View view2131231459;

  @UiThread
  public ConfirmRechageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'mIvQrCode'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and names the bound method in
    // the message.
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onClick'");
    view2131230806 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadCode, "method 'onClick'");
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mIvQrCode = null;

    // Removing the listeners stops late clicks from reaching an activity whose bound fields are
    // now null.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;

    this.target = null;
  }
}
