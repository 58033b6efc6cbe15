/*
 * Binds GroupBuyingGoodsFragment's annotated views and its single click handler; this is the
 * binder that ButterKnife.bind uses for that fragment. The constructor finds each required view by
 * id, cast to the field type, and routes clicks on the quantity view to the no-argument onClick.
 * unbind clears everything and may run only once.
 */
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.fz_tools.view.SuperScrollView;
import com.dorvelia.onlyde.R;

public class GroupBuyingGoodsFragment_ViewBinding<T extends GroupBuyingGoodsFragment> implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can detach the quantity view's listener.
     */
    private View view2131231421;

    @UiThread
    public GroupBuyingGoodsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", SuperScrollView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RBannerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvParticipateNumber = Utils.findRequiredViewAsType(source, R.id.tv_participate_number, "field 'mTvParticipateNumber'", TextView.class);
        target.mPbParticipateNumber = Utils.findRequiredViewAsType(source, R.id.pb_participate_number, "field 'mPbParticipateNumber'", ProgressBar.class);
        target.mTvPriceLadder = Utils.findRequiredViewAsType(source, R.id.tv_price_ladder, "field 'mTvPriceLadder'", TextView.class);
        target.mPbPriceLadder = Utils.findRequiredViewAsType(source, R.id.pb_price_ladder, "field 'mPbPriceLadder'", ProgressBar.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        // The quantity view is found once and used both as tvSelectNumber and as the click source.
        view2131231421 = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onClick'");
        target.tvSelectNumber = Utils.castView(view2131231421, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        // Quick repeated taps are debounced before reaching onClick, and the clicked view is not
        // passed on.
        view2131231421.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlRoot = null;
        target.mBanner = null;
        target.mTvName = null;
        target.mTvMoney = null;
        target.mTvNumber = null;
        target.mTvParticipateNumber = null;
        target.mPbParticipateNumber = null;
        target.mTvPriceLadder = null;
        target.mPbPriceLadder = null;
        target.mTvEndTime = null;
        target.tvSelectNumber = null;

        // Removing the listener releases the fragment captured by the anonymous class.
        view2131231421.setOnClickListener(null);
        view2131231421 = null;

        this.target = null;
    }
}
