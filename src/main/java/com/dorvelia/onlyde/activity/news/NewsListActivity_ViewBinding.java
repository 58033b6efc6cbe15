// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.activity.news;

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
 * Looks up the news RecyclerView into the activity's mLvNews and clears that field on unbind; it
 * sets no listeners.
 */
public class NewsListActivity_ViewBinding<T extends NewsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no lv_news view or that view is not a RecyclerView.
    target.mLvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mLvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvNews = null;

    this.target = null;
  }
}
