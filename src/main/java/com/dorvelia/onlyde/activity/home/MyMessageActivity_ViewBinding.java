/*
 * Wires MyMessageActivity to a view tree: every field the activity annotates with @BindView is
 * looked up by id, and four row containers get a click listener that forwards to target.onClick.
 * Each lookup uses a findRequired call, which fails with a message naming the field if the id is
 * absent or the view has another type. The four clickable views are kept in fields so unbind can
 * remove their listeners later. unbind clears the fields and listeners and may run only once,
 * because it nulls target and any later call then throws IllegalStateException.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the ll_order view so unbind can detach its listener; the next three fields do the same
   * for ll_notification, ll_finance and ll_friend_rebate, in that order.
   */
  private View view2131231052;

  private View view2131231050;

  private View view2131231029;

  private View view2131231030;

  @UiThread
  public MyMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, then used both for
    // the field and for the listener.
    View view;
    target.orderMessage = Utils.findRequiredViewAsType(source, R.id.order_message, "field 'orderMessage'", TextView.class);
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.tvFinanceMessage = Utils.findRequiredViewAsType(source, R.id.tv_finance_message, "field 'tvFinanceMessage'", TextView.class);
    target.tvFriendRebate = Utils.findRequiredViewAsType(source, R.id.tv_friend_rebate, "field 'tvFriendRebate'", TextView.class);
    target.orderTx = Utils.findRequiredViewAsType(source, R.id.order_tx, "field 'orderTx'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131231052 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onClick's switch on its id selects the
        // category.
        target.onClick(p0);
      }
    });
    target.systemTx = Utils.findRequiredViewAsType(source, R.id.system_tx, "field 'systemTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'llNotification' and method 'onClick'");
    target.llNotification = Utils.castView(view, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.financeTx = Utils.findRequiredViewAsType(source, R.id.finance_tx, "field 'financeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finance, "field 'llFinance' and method 'onClick'");
    target.llFinance = Utils.castView(view, R.id.ll_finance, "field 'llFinance'", LinearLayout.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friendTx = Utils.findRequiredViewAsType(source, R.id.friend_tx, "field 'friendTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend_rebate, "field 'llFriendRebate' and method 'onClick'");
    target.llFriendRebate = Utils.castView(view, R.id.ll_friend_rebate, "field 'llFriendRebate'", LinearLayout.class);
    view2131231030 = view;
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
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderMessage = null;
    target.tvSystemMessage = null;
    target.tvFinanceMessage = null;
    target.tvFriendRebate = null;
    target.orderTx = null;
    target.llOrder = null;
    target.systemTx = null;
    target.llNotification = null;
    target.financeTx = null;
    target.llFinance = null;
    target.friendTx = null;
    target.llFriendRebate = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;

    this.target = null;
  }
}
