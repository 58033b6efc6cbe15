// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires LoginActivity to its layout. Both EditTexts go into the target's fields, and the login and
 * register buttons each get a debounced listener that passes the clicked view to target.onClick,
 * which tells them apart by id. The two button views are kept in fields only so unbind() can
 * remove their listeners.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131231239;

  private View view2131231280;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view2131231239 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    view2131231280 = view;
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

    target.mEtPhone = null;
    target.mEtPassword = null;

    // Detaching listeners keeps a late click from reaching onClick on a target whose fields are
    // already null.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;

    this.target = null;
  }
}
