/*
 * Binds the merchant-report screen's three text fields and its submit button into the target
 * activity, and routes debounced taps on the button to onViewClicked. The constructor keeps the
 * button view in a field so unbind can remove its listener before clearing every field and the
 * target. unbind throws if it is called a second time.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View view2131230817;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.evMerchantName = Utils.findRequiredViewAsType(source, R.id.ev_merchant_name, "field 'evMerchantName'", EditText.class);
    target.evMerchantAddress = Utils.findRequiredViewAsType(source, R.id.ev_merchant_address, "field 'evMerchantAddress'", EditText.class);
    target.evMerchantMsg = Utils.findRequiredViewAsType(source, R.id.ev_merchant_msg, "field 'evMerchantMsg'", EditText.class);
    // The button is found once and used twice: it is cast into btnJubao and kept as the view whose
    // listener unbind must clear.
    view = Utils.findRequiredView(source, R.id.btn_jubao, "field 'btnJubao' and method 'onViewClicked'");
    target.btnJubao = Utils.castView(view, R.id.btn_jubao, "field 'btnJubao'", Button.class);
    view2131230817 = view;
    // Rapid repeat taps are dropped by the debouncing listener, so a quick double tap submits the
    // report only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evMerchantName = null;
    target.evMerchantAddress = null;
    target.evMerchantMsg = null;
    target.btnJubao = null;

    // The listener is detached first because it captures the target activity through the final
    // constructor parameter.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;

    this.target = null;
  }
}
