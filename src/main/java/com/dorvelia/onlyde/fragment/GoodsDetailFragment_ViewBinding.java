// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for GoodsDetailFragment. It looks up the WebView when it is constructed and
 * clears the field on unbind, holding the target only between the two calls.
 */
public class GoodsDetailFragment_ViewBinding<T extends GoodsDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks wb_detail or the view there isn't a WebView.
    target.mWbDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'mWbDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWbDetail = null;

    this.target = null;
  }
}
