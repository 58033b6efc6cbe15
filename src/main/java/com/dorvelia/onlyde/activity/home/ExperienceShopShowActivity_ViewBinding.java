/*
 * Binds ExperienceShopShowActivity's annotated fields and its click handler to views found under a
 * source view, and releases them again in unbind. Both clickable views route to the activity's
 * single onClick through debouncing listeners. The two view references are kept only so that
 * unbind can detach those listeners.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ExperienceShopShowActivity_ViewBinding<T extends ExperienceShopShowActivity> implements Unbinder {
  protected T target;

  private View tvAddressView;

  private View tvShopView;

  @UiThread
  public ExperienceShopShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The address view is looked up once and serves as both the mTvAddress field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWbDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'mWbDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    tvShopView = view;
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
    // A second unbind call fails, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddress = null;
    target.mWbDetail = null;

    // The listeners are removed before the references are dropped, so the views stop pointing back
    // to the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;

    this.target = null;
  }
}
