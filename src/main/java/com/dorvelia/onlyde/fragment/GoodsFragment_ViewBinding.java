/*
 * Binds GoodsFragment's annotated fields and click handler to a view tree; this is the binder that
 * ButterKnife.bind uses for that fragment. The constructor looks up each required view by id,
 * casts it to the field's type and stores it straight into the target's package-visible fields. It
 * also wires three clickable views to the target's onClick(View). unbind reverses all of it by
 * nulling the fields, detaching the listeners and dropping the target, and it can run only once.
 */
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.fz_tools.view.SuperScrollView;
import com.dorvelia.onlyde.R;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The three click views are kept here so unbind can remove their listeners; tv_select and
     * tv_all_evaluate have no field in the fragment.
     */
    private View view2131230995;
    private View view2131231420;
    private View view2131231311;

    @UiThread
    public GoodsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type, so layout and fields must stay in step.
        target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", SuperScrollView.class);
        target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSilverHint = Utils.findRequiredViewAsType(source, R.id.tv_silver_hint, "field 'mTvSilverHint'", TextView.class);
        target.mTvRebateHint = Utils.findRequiredViewAsType(source, R.id.tv_rebate_hint, "field 'mTvRebateHint'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBanner'", RBannerView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRbRank = Utils.findRequiredViewAsType(source, R.id.rb_rank, "field 'mRbRank'", RatingBar.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // iv_praise is both a field and a click target, so it is found once, cast for the field,
        // then given the listener.
        view2131230995 = Utils.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise' and method 'onClick'");
        target.mIvPraise = Utils.castView(view2131230995, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. It passes the view on, so onClick can switch on its id.
        view2131230995.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
        view2131231420 = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
        view2131231420.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231311 = Utils.findRequiredView(source, R.id.tv_all_evaluate, "method 'onClick'");
        view2131231311.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlRoot = null;
        target.mTvUp = null;
        target.mTvTitle = null;
        target.mTvSilverHint = null;
        target.mTvRebateHint = null;
        target.mBanner = null;
        target.mTvMoney = null;
        target.mLlComment = null;
        target.mTvName = null;
        target.mRbRank = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mIvPraise = null;
        target.mTvPraise = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // classes that capture it.
        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131231420.setOnClickListener(null);
        view2131231420 = null;
        view2131231311.setOnClickListener(null);
        view2131231311 = null;

        this.target = null;
    }
}
