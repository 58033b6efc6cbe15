/*
 * Binds the evaluate list and the refresh layout to a VoteEvaluateFragment's fields, and unbind
 * nulls both again. Each lookup throws if the id is missing or the view has another type. Because
 * target is cleared at the end of unbind, a second unbind throws.
 */
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class VoteEvaluateFragment_ViewBinding<T extends VoteEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoteEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'mRlEvaluate'", RecyclerView.class);
    target.mSrlVote = Utils.findRequiredViewAsType(source, R.id.srl_vote, "field 'mSrlVote'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlEvaluate = null;
    target.mSrlVote = null;
    this.target = null;
  }
}
