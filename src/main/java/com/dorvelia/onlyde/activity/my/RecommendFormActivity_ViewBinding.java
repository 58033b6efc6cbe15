/*
 * Binds the recommend-form screen's views into fields of the target activity and sends taps on the
 * type label and the pay button to its handler methods. unbind undoes all of it. The constructor
 * finds each view under the given source and casts it to its declared widget type. It also keeps
 * the two clickable views so unbind can detach their listeners. unbind may run once after
 * construction; a second call throws because the target is already cleared.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class RecommendFormActivity_ViewBinding<T extends RecommendFormActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the type label so unbind can remove its click listener.
   */
  private View view2131231412;

  private View view2131230808;

  @UiThread
  public RecommendFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRecommendPerson = Utils.findRequiredViewAsType(source, R.id.et_recommendPerson, "field 'etRecommendPerson'", EditText.class);
    target.etRecommendNum = Utils.findRequiredViewAsType(source, R.id.et_recommendNum, "field 'etRecommendNum'", EditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // The view is looked up as a plain View first so the same instance can be cast into the field
    // and also kept for listener removal. The description names both uses for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_recommend_type, "field 'tvRecommendType' and method 'onRecommendType'");
    target.tvRecommendType = Utils.castView(view, R.id.tv_recommend_type, "field 'tvRecommendType'", TextView.class);
    view2131231412 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick, so one tap reaches
    // onRecommendType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendType();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onBtPay'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtPay();
      }
    });
    target.activityRecommendForm = Utils.findRequiredViewAsType(source, R.id.activity_recommend_form, "field 'activityRecommendForm'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the guard stops a second call from touching listener
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRecommendPerson = null;
    target.etRecommendNum = null;
    target.ivCamera = null;
    target.tvRecommendType = null;
    target.tvContent = null;
    target.btPay = null;
    target.activityRecommendForm = null;

    // Each listener is removed before its view reference is dropped, because every anonymous
    // listener captures the target and would keep the activity reachable from the view.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;

    this.target = null;
  }
}
