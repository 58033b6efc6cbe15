package com.dorvelia.onlyde.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

/**
 * Binds HomeFragment's views by id. A required view that is missing or of another type makes
 * ButterKnife throw during construction.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View ivMsg;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field \'mRlHome\'", RecyclerView.class);
        target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field \'ivHomeSearch\'", ImageView.class);
        target.searchet = Utils.findRequiredViewAsType(source, R.id.search_et, "field \'searchet\'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home, "field \'refreshLayout\'", SwipeRefreshLayout.class);
        target.msgD=Utils.findRequiredViewAsType(source,R.id.msg_d,"field \'msgD\'",TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_msg, "method \'onClick\'");
        ivMsg = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap opens the message screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRlHome = null;
        target.ivHomeSearch = null;
        target.searchet = null;
        target.refreshLayout = null;
        target.msgD=null;
        // The listener is removed so the view no longer holds the fragment.
        ivMsg.setOnClickListener(null);
        ivMsg = null;

        this.target = null;
    }
}
