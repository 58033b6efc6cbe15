// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the avatar, name and phone views into the activity's fields and routes clicks on the avatar
 * and the save button to its onClick; unbind undoes all of it.
 */
public class UserDataActivity_ViewBinding<T extends UserDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the avatar view.
   */
  private View view2131231397;

  /**
   * The save button is stored only here, because the activity has no field for it; unbind needs it
   * to remove its listener.
   */
  private View view2131231396;

  @UiThread
  public UserDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view2131231397 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view2131231396 = view;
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
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mEtName = null;
    target.mTvPhone = null;

    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;

    this.target = null;
  }
}
