/*
 * Binds the user fragment's views from a layout to fields on the target and routes clicks from
 * seventeen views to the target's single onClick method. The constructor looks up each view in
 * source by id and casts it to the field's type. For each clickable view, it also keeps the view
 * in one of its own fields and attaches a debouncing listener. unbind undoes this in three steps:
 * it nulls the target's view fields, detaches every listener and drops the kept views, then clears
 * target. Because target is cleared last, a second unbind throws.
 */
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.CircleImageView;
import com.dorvelia.onlyde.R;

/**
 * The binding is live while target is non-null; unbind is the only place that clears it.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * Each viewNNN field keeps one view that was given a click listener, so unbind can detach it
   * later. For tl_report, tl_my_coupon and purse, these fields are the only references, because
   * those three views have no target field.
   */
  private View view2131230919;

  private View view2131231427;

  private View view2131231277;

  private View view2131231392;

  private View view2131231390;

  private View view2131231340;

  private View view2131231347;

  private View view2131231280;

  private View view2131231285;

  private View view2131231279;

  private View view2131231278;

  private View view2131231276;

  private View view2131231284;

  private View view2131231283;

  private View view2131231282;

  private View view2131231281;

  private View view2131231142;

  /**
   * Each required lookup throws if source lacks the id, or if castView finds a different view
   * type. The quoted string names the field or method in that error, so it should match the
   * target's member names.
   */
  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for every clickable view, so each lookup's result must be copied
    // into its viewNNN field before the next lookup overwrites it.
    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
    target.mTvSilver = Utils.findRequiredViewAsType(source, R.id.tv_silver, "field 'mTvSilver'", TextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    // flHead needs both a field and a listener, so the lookup is split into findRequiredView and
    // then castView. Views that only need a field use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.fl_head, "field 'flHead' and method 'onClick'");
    target.flHead = Utils.castView(view, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    view2131230919 = view;
    // The anonymous listener holds target, so the view keeps the fragment reachable until unbind
    // sets the listener back to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick with itself as p0, so the fragment has to tell
        // the clicks apart from p0, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_all_order, "field 'tlAllOrder' and method 'onClick'");
    target.tlAllOrder = Utils.castView(view, R.id.tl_all_order, "field 'tlAllOrder'", TableRow.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pay, "field 'tvNoPay' and method 'onClick'");
    target.tvNoPay = Utils.castView(view, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_goods, "field 'tvNoGoods' and method 'onClick'");
    target.tvNoGoods = Utils.castView(view, R.id.tv_no_goods, "field 'tvNoGoods'", TextView.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivered, "field 'tvDelivered' and method 'onClick'");
    target.tvDelivered = Utils.castView(view, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_group_buying, "field 'tlGroupBuying' and method 'onClick'");
    target.tlGroupBuying = Utils.castView(view, R.id.tl_group_buying, "field 'tlGroupBuying'", TableRow.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_wallet, "field 'tlWallet' and method 'onClick'");
    target.tlWallet = Utils.castView(view, R.id.tl_wallet, "field 'tlWallet'", TableRow.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_friend, "field 'tlFriend' and method 'onClick'");
    target.tlFriend = Utils.castView(view, R.id.tl_friend, "field 'tlFriend'", TableRow.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_apply, "field 'tlApply' and method 'onClick'");
    target.tlApply = Utils.castView(view, R.id.tl_apply, "field 'tlApply'", TableRow.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_address, "field 'tlAddress' and method 'onClick'");
    target.tlAddress = Utils.castView(view, R.id.tl_address, "field 'tlAddress'", TableRow.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_set, "field 'tlSet' and method 'onClick'");
    target.tlSet = Utils.castView(view, R.id.tl_set, "field 'tlSet'", TableRow.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four count labels only get fields and no listener, even though they sit between
    // clickable bindings.
    target.tvNoPayCount = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_count, "field 'tvNoPayCount'", TextView.class);
    target.tvNoGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_no_goods_count, "field 'tvNoGoodsCount'", TextView.class);
    target.tvDeliveredCount = Utils.findRequiredViewAsType(source, R.id.tv_delivered_count, "field 'tvDeliveredCount'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tl_seller_coupons, "field 'tlSellerCoupons' and method 'onClick'");
    target.tlSellerCoupons = Utils.castView(view, R.id.tl_seller_coupons, "field 'tlSellerCoupons'", TableRow.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, with no target field, so the fragment cannot reach this
    // view through the binding.
    view = Utils.findRequiredView(source, R.id.tl_report, "method 'onClick'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_my_coupon, "method 'onClick'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run after the fragment's views are gone, and only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last in this method, so a repeat call is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, fragment code that reads any of these fields gets null, so it must
    // not touch them once unbound.
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvGold = null;
    target.mTvSilver = null;
    target.mTvGood = null;
    target.flHead = null;
    target.tvSign = null;
    target.tlAllOrder = null;
    target.tvNoPay = null;
    target.tvNoGoods = null;
    target.tvDelivered = null;
    target.tvEvaluate = null;
    target.tlGroupBuying = null;
    target.tlWallet = null;
    target.tlFriend = null;
    target.tlApply = null;
    target.tlAddress = null;
    target.tlSet = null;
    target.tvNoPayCount = null;
    target.tvNoGoodsCount = null;
    target.tvDeliveredCount = null;
    target.tvEvaluateCount = null;
    target.tlSellerCoupons = null;

    // Each listener is removed before the kept view is dropped, so the view no longer references
    // the listener or, through it, the fragment.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    // Setting target to null is the marker that the null check at the top of unbind tests on the
    // next call.
    this.target = null;
  }
}
