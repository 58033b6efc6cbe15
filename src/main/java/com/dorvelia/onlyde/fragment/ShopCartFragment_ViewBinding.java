/*
 * Binds the cart fragment's views by id onto its fields and sends clicks from five of them to the
 * fragment's one onClick method. unbind undoes all of it. The constructor needs the inflated
 * layout root as source. unbind nulls the fields, detaches the listeners and drops the target, so
 * a second unbind call throws.
 */
package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
    protected T target;

    /**
     * The five clickable views are kept here so unbind can still reach them to remove their
     * listeners after the target's fields have been nulled.
     */
    private View cartCheckBoxClickView;
    private View tvDeleteClickView;
    private View ivDelClickView;
    private View tvCompleteClickView;
    private View tvSettlementClickView;

    @UiThread
    public ShopCartFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails at once when the id is missing from source, and the quoted
        // description names the field in that error; optional views are not supported here.
        target.mRvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'mRvCart'", RecyclerView.class);
        View view;
        // One lookup serves both the typed field and the click listener, which is why the
        // description names the field and the method together.
        view = Utils.findRequiredView(source, R.id.cart_checkBox, "field 'mCartCheckBox' and method 'onClick'");
        target.mCartCheckBox = Utils.castView(view, R.id.cart_checkBox, "field 'mCartCheckBox'", CheckBox.class);
        cartCheckBoxClickView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once.
        cartCheckBoxClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward to the same target.onClick, which has to tell them
                // apart by the view it is given.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        tvDeleteClickView = view;
        tvDeleteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCartLayout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'mCartLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
        target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        ivDelClickView = view;
        ivDelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onClick'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        tvCompleteClickView = view;
        tvCompleteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onClick'");
        target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        tvSettlementClickView = view;
        tvSettlementClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCartPriceLay = Utils.findRequiredViewAsType(source, R.id.cart_priceLay, "field 'mCartPriceLay'", LinearLayout.class);
        target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
        target.mTvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'mTvCartTotal'", TextView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails here instead of
        // touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvCart = null;
        target.mCartCheckBox = null;
        target.mTvDelete = null;
        target.mCartLayout = null;
        target.mIvDel = null;
        target.mTvComplete = null;
        target.mTvSettlement = null;
        target.mCartPriceLay = null;
        target.mLlLine = null;
        target.mTvCartTotal = null;
        target.mIvEmpty = null;

        // Removing each listener stops the views from keeping the fragment reachable through these
        // anonymous classes after unbind.
        cartCheckBoxClickView.setOnClickListener(null);
        cartCheckBoxClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
        ivDelClickView.setOnClickListener(null);
        ivDelClickView = null;
        tvCompleteClickView.setOnClickListener(null);
        tvCompleteClickView = null;
        tvSettlementClickView.setOnClickListener(null);
        tvSettlementClickView = null;

        // Clearing the target last arms the guard at the top of unbind for any later call.
        this.target = null;
    }
}
