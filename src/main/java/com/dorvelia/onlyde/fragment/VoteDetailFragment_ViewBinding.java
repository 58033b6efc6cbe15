// Generated code from Butter Knife. Do not modify!
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorvelia.onlyde.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding: the constructor fills the fragment's five view fields from the source
 * view, and unbind nulls them along with the target.
 */
public class VoteDetailFragment_ViewBinding<T extends VoteDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoteDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDiggNumber = Utils.findRequiredViewAsType(source, R.id.tv_digg_number, "field 'mTvDiggNumber'", TextView.class);
    target.mTvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'mTvDeclaration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to views that belong to the bound view.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDiggNumber = null;
    target.mTvDeclaration = null;

    this.target = null;
  }
}
