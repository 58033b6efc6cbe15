/*
 * Connects ExchangeSilverBeanActivity's fields to the inflated layout and wires the exchange
 * button to the target's no-argument onClick. The constructor looks up each view by id and checks
 * its type. unbind clears every bound field and the button listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.view.ZeroView;

public class ExchangeSilverBeanActivity_ViewBinding<T extends ExchangeSilverBeanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the exchange button's listener.
   */
  private View view2131230805;

  @UiThread
  public ExchangeSilverBeanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // A single lookup serves both the btExchange field and the click handler; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onClick'");
    target.btExchange = Utils.castView(view, R.id.bt_exchange, "field 'btExchange'", Button.class);
    view2131230805 = view;
    // The debouncing listener filters rapid repeat taps, so one tap submits one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.zvLeft = Utils.findRequiredViewAsType(source, R.id.zv_left, "field 'zvLeft'", ZeroView.class);
    target.zvRight = Utils.findRequiredViewAsType(source, R.id.zv_right, "field 'zvRight'", ZeroView.class);
    target.tvAim = Utils.findRequiredViewAsType(source, R.id.tv_aim, "field 'tvAim'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchangeNum, "field 'tvExchangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.tvHint = null;
    target.btExchange = null;
    target.zvLeft = null;
    target.zvRight = null;
    target.tvAim = null;
    target.tvExchangeNum = null;

    // Removing the listener stops clicks that arrive after unbinding from calling into the
    // activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;

    this.target = null;
  }
}
