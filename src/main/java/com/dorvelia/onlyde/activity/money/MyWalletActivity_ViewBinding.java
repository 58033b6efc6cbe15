/*
 * Connects MyWalletActivity's labels and buttons to the inflated layout. The constructor binds six
 * labels and three buttons by id. Each button gets a debouncing listener that passes the clicked
 * view to target.onClick, which then switches on the view id. unbind nulls all nine fields and the
 * three listeners, and throws IllegalStateException if called again.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * One view is kept per button (add gold, add silver, withdraw) so that unbind can clear each
   * listener.
   */
  private View view2131230800;

  private View view2131230801;

  private View view2131230811;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not the expected type.
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvSilverBean = Utils.findRequiredViewAsType(source, R.id.tv_silverBean, "field 'tvSilverBean'", TextView.class);
    target.tvLuck = Utils.findRequiredViewAsType(source, R.id.tv_luck, "field 'tvLuck'", TextView.class);
    // Each button is looked up once, cast into its field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.bt_addGoldBean, "field 'btAddGoldBean' and method 'onClick'");
    target.btAddGoldBean = Utils.castView(view, R.id.bt_addGoldBean, "field 'btAddGoldBean'", Button.class);
    view2131230800 = view;
    // Debouncing filters rapid repeat taps, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addSilver, "field 'btAddSilver' and method 'onClick'");
    target.btAddSilver = Utils.castView(view, R.id.bt_addSilver, "field 'btAddSilver'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onClick'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_goldBean, "field 'mTvGoldBean'", TextView.class);
    target.mTvSilver = Utils.findRequiredViewAsType(source, R.id.tv_silver, "field 'mTvSilver'", TextView.class);
    target.mTvFuqi = Utils.findRequiredViewAsType(source, R.id.tv_fuqi, "field 'mTvFuqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGold = null;
    target.tvSilverBean = null;
    target.tvLuck = null;
    target.btAddGoldBean = null;
    target.btAddSilver = null;
    target.btWithdraw = null;
    target.mTvGoldBean = null;
    target.mTvSilver = null;
    target.mTvFuqi = null;

    // Listeners are removed before the references are dropped, so no later click reaches the
    // unbound activity.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;

    this.target = null;
  }
}
