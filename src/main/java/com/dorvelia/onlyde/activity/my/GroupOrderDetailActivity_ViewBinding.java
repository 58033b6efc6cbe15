/*
 * Connects GroupOrderDetailActivity's annotated fields and its click handler to the views inside a
 * source view. The constructor looks up each view by id and casts it to its field's type, keeps
 * the two clickable views, and gives each a debouncing listener that calls the target's onClick
 * with the clicked view, where the id selects the action. unbind nulls every field, removes both
 * listeners and clears target, so it can run only once.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.NoScrollerListView;
import com.dorvelia.onlyde.R;

public class GroupOrderDetailActivity_ViewBinding<T extends GroupOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's field so unbind can remove its listener after that field is
   * nulled.
   */
  private View tvEvaluationView;

  /**
   * evaluateDelete has no field on the activity, so this is the only reference to it.
   */
  private View evaluateDeleteView;

  @UiThread
  public GroupOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup below throws if the id is missing from the layout, naming the field in
    // its message.
    View view;
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderSn'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollerListView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    target.mTvSilverBean = Utils.findRequiredViewAsType(source, R.id.tv_silverBean, "field 'mTvSilverBean'", TextView.class);
    target.mLlJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    target.mLlNoEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'mLlNoEvaluate'", LinearLayout.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.mStartPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'mStartPrice'", TextView.class);
    target.mRestituteMoney = Utils.findRequiredViewAsType(source, R.id.restitute_money, "field 'mRestituteMoney'", TextView.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_allDelete, "field 'mTvAllDelete'", TextView.class);
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    target.mActivityOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail, "field 'mActivityOrderDetail'", LinearLayout.class);
    // tv_evaluation is both a field and a click source, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'mTvEvaluation' and method 'onClick'");
    target.mTvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick switch on the clicked view's id.
        target.onClick(p0);
      }
    });
    // Fetched only for its listener; both buttons share the same onClick.
    view = Utils.findRequiredView(source, R.id.evaluateDelete, "method 'onClick'");
    evaluateDeleteView = view;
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
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity holds no view references after unbinding.
    target.mIvTag = null;
    target.mTvReceiver = null;
    target.mTvNum = null;
    target.mTvAddress = null;
    target.mOrderSn = null;
    target.mTvType = null;
    target.mListView = null;
    target.mTotalPrice = null;
    target.mGold = null;
    target.mTvSilverBean = null;
    target.mLlJoin = null;
    target.mLlNoEvaluate = null;
    target.mLlGroup = null;
    target.mStartPrice = null;
    target.mRestituteMoney = null;
    target.mTvAllDelete = null;
    target.mLlAll = null;
    target.mActivityOrderDetail = null;
    target.mTvEvaluation = null;

    // Listeners are removed through the saved views because the activity's tv_evaluation field is
    // already null.
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    evaluateDeleteView.setOnClickListener(null);
    evaluateDeleteView = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
