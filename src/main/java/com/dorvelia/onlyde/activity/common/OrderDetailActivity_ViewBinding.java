/*
 * Wires the order-detail layout into the fields of an OrderDetailActivity and sends clicks from
 * six of its views to the activity's onClick. The constructor looks up each view in the source
 * tree and assigns it to a target field. Where a click is also handled, it attaches a debounced
 * listener and keeps the view in a private field. unbind reverses this: it nulls the target's view
 * fields, detaches every stored listener and then drops the target, so it can run only once per
 * instance.
 */
package com.dorvelia.onlyde.activity.common;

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

/**
 * The type parameter lets this binding serve OrderDetailActivity or any subclass, because it only
 * touches fields and onClick reachable through T.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these click-view fields holds a view whose listener was set in the constructor, so
   * unbind can still clear the listener after the matching target field has been nulled.
   */
  private View noDeliveryClickView;

  private View evaluationClickView;

  private View payCancelClickView;

  private View payClickView;

  private View evaluateDeleteClickView;

  private View allDeleteClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, stored for
    // unbind and then given its listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout that drops one of these ids fails at bind time instead of leaving
    // a null field.
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
    // Lookup and cast are split here because the same view serves both a field and a click
    // handler; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_no_delivery, "field 'llNoDelivery' and method 'onClick'");
    target.llNoDelivery = Utils.castView(view, R.id.ll_no_delivery, "field 'llNoDelivery'", LinearLayout.class);
    noDeliveryClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps; every bound view forwards to the
    // single target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'llNoEvaluate'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.activityOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail, "field 'activityOrderDetail'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.tvSilverBean = Utils.findRequiredViewAsType(source, R.id.tv_silverBean, "field 'tvSilverBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onClick'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    evaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderSn'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'mGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payCancel, "field 'mPayCancel' and method 'onClick'");
    target.mPayCancel = Utils.castView(view, R.id.payCancel, "field 'mPayCancel'", TextView.class);
    payCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluateDelete, "field 'mEvaluateDelete' and method 'onClick'");
    target.mEvaluateDelete = Utils.castView(view, R.id.evaluateDelete, "field 'mEvaluateDelete'", TextView.class);
    evaluateDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allDelete, "field 'mTvAllDelete' and method 'onClick'");
    target.mTvAllDelete = Utils.castView(view, R.id.tv_allDelete, "field 'mTvAllDelete'", TextView.class);
    allDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollerListView.class);
    // Field and id names differ for some views, such as ll_kaituan to kaiTuan, tv_address to
    // mTvAddress and tv_order_number to mOrderSn, so search by id when changing the layout.
    target.kaiTuan = Utils.findRequiredViewAsType(source, R.id.ll_kaituan, "field 'kaiTuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the target's references to its views; any use of these fields after unbind sees
    // null.
    target.tvReceiver = null;
    target.tvNum = null;
    target.tvType = null;
    target.llNoPay = null;
    target.llNoGoods = null;
    target.llNoDelivery = null;
    target.llNoEvaluate = null;
    target.ivTag = null;
    target.activityOrderDetail = null;
    target.llGroup = null;
    target.llJoin = null;
    target.tvSilverBean = null;
    target.tvEvaluation = null;
    target.mTvAddress = null;
    target.mOrderSn = null;
    target.mTotalPrice = null;
    target.mGold = null;
    target.mPayCancel = null;
    target.mPay = null;
    target.mEvaluateDelete = null;
    target.mTvAllDelete = null;
    target.mLlAll = null;
    target.mListView = null;
    target.kaiTuan = null;

    // The anonymous listeners capture the final target parameter, so detaching them removes these
    // views' references back to the activity.
    noDeliveryClickView.setOnClickListener(null);
    noDeliveryClickView = null;
    evaluationClickView.setOnClickListener(null);
    evaluationClickView = null;
    payCancelClickView.setOnClickListener(null);
    payCancelClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    evaluateDeleteClickView.setOnClickListener(null);
    evaluateDeleteClickView = null;
    allDeleteClickView.setOnClickListener(null);
    allDeleteClickView = null;

    // Cleared last so that the null check at the top marks this binding as spent.
    this.target = null;
  }
}
