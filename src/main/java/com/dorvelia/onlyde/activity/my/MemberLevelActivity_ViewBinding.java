/*
 * Connects MemberLevelActivity's annotated fields to views in the inflated layout and wires the
 * apply button to the activity's onClick. The constructor looks up each view by id through Utils,
 * which fails if a required view is missing or has the wrong type. unbind nulls the fields,
 * detaches the listener and clears target, so a second unbind throws.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.fz_tools.view.CircleImageView;
import com.dorvelia.fz_tools.view.RateTextCircularProgressBar;
import com.dorvelia.onlyde.R;

public class MemberLevelActivity_ViewBinding<T extends MemberLevelActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View btApplyView;

    @UiThread
    public MemberLevelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field, for use in the error if the view is absent.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mPbVip1 = Utils.findRequiredViewAsType(source, R.id.pb_vip1, "field 'mPbVip1'", RateTextCircularProgressBar.class);
        target.mPbVip2 = Utils.findRequiredViewAsType(source, R.id.pb_vip2, "field 'mPbVip2'", RateTextCircularProgressBar.class);
        target.mPbVip3 = Utils.findRequiredViewAsType(source, R.id.pb_vip3, "field 'mPbVip3'", RateTextCircularProgressBar.class);
        target.mPbVip4 = Utils.findRequiredViewAsType(source, R.id.pb_vip4, "field 'mPbVip4'", RateTextCircularProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onClick'");
        btApplyView = view;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target doubles as the bound flag: null means unbind has already run, so a second call is
        // an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHead = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvInfo = null;
        target.mPbVip1 = null;
        target.mPbVip2 = null;
        target.mPbVip3 = null;
        target.mPbVip4 = null;

        // The anonymous listener captures target, so it is detached before the view reference is
        // dropped.
        btApplyView.setOnClickListener(null);
        btApplyView = null;

        this.target = null;
    }
}
