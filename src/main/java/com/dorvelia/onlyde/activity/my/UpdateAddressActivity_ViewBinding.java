// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the three EditTexts and the default CheckBox to the target's fields and sends bt_save
 * clicks, through a debounced listener, to target.onSave(), which takes no view argument. unbind()
 * clears the four fields, detaches the save listener and then drops the target.
 */
public class UpdateAddressActivity_ViewBinding<T extends UpdateAddressActivity> implements Unbinder {
  protected T target;

  private View view2131231396;

  @UiThread
  public UpdateAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mEtConsignee'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    // bt_save has no field of its own in the target, so its view is remembered here just for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    view2131231396 = view;
    // Debouncing ignores extra taps until the main thread has handled the first, so a double tap
    // does not trigger onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtConsignee = null;
    target.mEtMobile = null;
    target.mEtAddress = null;
    target.mCbDefault = null;

    // Without removing this listener, a click after unbind() would still call onSave on a target
    // whose fields are null.
    view2131231396.setOnClickListener(null);
    view2131231396 = null;

    this.target = null;
  }
}
