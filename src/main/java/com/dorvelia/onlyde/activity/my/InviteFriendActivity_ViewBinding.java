/*
 * Connects InviteFriendActivity's annotated fields to views found in the source layout, and routes
 * the invite button's clicks to showShare. unbind nulls those fields and detaches the click
 * listener.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call fails the check below.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View inviteeView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.inviteeNumber = Utils.findRequiredViewAsType(source, R.id.invitee_number, "field 'inviteeNumber'", TextView.class);
    target.inviteeConsumeNumber = Utils.findRequiredViewAsType(source, R.id.invitee_consume_number, "field 'inviteeConsumeNumber'", TextView.class);
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invitee, "field 'invitee' and method 'showShare'");
    target.invitee = Utils.castView(view, R.id.invitee, "field 'invitee'", Button.class);
    inviteeView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap opens the share popup
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showShare(clicked);
      }
    });
    target.activityInviteFriend = Utils.findRequiredViewAsType(source, R.id.activity_invite_friend, "field 'activityInviteFriend'", RelativeLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_as, "field 'totalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inviteeNumber = null;
    target.inviteeConsumeNumber = null;
    target.llHolder = null;
    target.invitee = null;
    target.activityInviteFriend = null;
    target.totalAmount = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // listener.
    inviteeView.setOnClickListener(null);
    inviteeView = null;

    this.target = null;
  }
}
