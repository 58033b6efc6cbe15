// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for NewsFragment. The constructor fills mRvNews from the given view, and
 * unbind releases both that field and the target.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if rv_news is absent or isn't a RecyclerView.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after it has already run throws, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvNews = null;

    this.target = null;
  }
}
