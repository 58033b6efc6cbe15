// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four EditTexts and one TextView to the target and connects tv_getVer and bt_confirm to the
 * same target.onClick method through debounced listeners. tv_getVer is both a field and a click
 * source, so it is fetched once with findRequiredView and then cast; bt_confirm is kept only for
 * unbinding. unbind() clears the fields, then the listeners, then the target.
 */
public class UpDataPayPasswordActivity_ViewBinding<T extends UpDataPayPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131231298;

  private View view2131231301;

  @UiThread
  public UpDataPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mEtPhoneNum'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The description string names both uses, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.tv_getVer, "field 'mTvGetVer' and method 'onClick'");
    // castView throws IllegalStateException if the view under tv_getVer is not a TextView.
    target.mTvGetVer = Utils.castView(view, R.id.tv_getVer, "field 'mTvGetVer'", TextView.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'mEtAgainPassword'", EditText.class);
    // bt_confirm has no field in the target; this view is kept only so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131231301 = view;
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

    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mTvGetVer = null;
    target.mEtNewPassword = null;
    target.mEtAgainPassword = null;

    // Once unbind() ends, neither clickable view holds a listener that points back to the target.
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;

    this.target = null;
  }
}
