/*
 * Connects EvaluateActivity's four view fields to its layout and routes clicks on bt_login to
 * onViewClicked. The constructor finds each required view by id in the source view. unbind()
 * clears those fields and the listener again, and a second call throws.
 */
package com.dorvelia.onlyde.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

/**
 * T is the concrete activity type, so its package-visible fields can be assigned directly.
 */
public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from bt_login.
   */
  private View btLoginView;

  /**
   * UI-thread only. A missing id or wrong view class throws IllegalStateException, whose message
   * is built from the description string.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // bt_login is stored in the btLogin field and also given the submit handler.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // The debounced listener ignores a fast repeat tap, which keeps one press from sending the
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases the views and the listener; the null check below turns a second call into an error.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsPic = null;
    target.ratingBar = null;
    target.etCommentContent = null;
    target.btLogin = null;

    // The listener is cleared before the reference is dropped, since it still holds the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
