/*
 * Shows the user's coupons in a pull-to-refresh, load-more list split into three tabs: unused,
 * used and expired. Each tab is a pair of status and expired codes sent to OrderHelper.CouponList,
 * and results come back through the ICouponsView callbacks onCouponsListView or onErrorView. The
 * fields status, expired, page and isChange are shared between the click, refresh and load-more
 * handlers and those callbacks. A page of 1 makes the next result replace the list, and isChange
 * marks a tab switch whose failure should empty the list. Two more buttons only open the coupon
 * receive and coupon shop screens.
 */
package com.dorvelia.onlyde.activity.my;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.MyCouponAdapter;
import com.dorvelia.onlyde.entity.MyCouponEntity;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.ICouponsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements ICouponsView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    private MyCouponAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rb_join)
    RadioButton rbJoin;
    @BindView(R.id.rb_end)
    RadioButton rbEnd;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.ll_rl)
    LinearLayout llRl;
    @BindView(R.id.activity_my_group_buy)
    LinearLayout activityMyGroupBuy;
    @BindView(R.id.rb_lq)
    RadioButton rbLq;
    @BindView(R.id.rb_js)
    RadioButton rbJs;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<MyCouponEntity> datas;
    /**
     * status and expired together pick the tab: "0"/"0" is unused, "1"/"0" is used and "0"/"1" is
     * expired. They start on the unused tab and are resent on every refresh and load-more.
     */
    private String status ="0";
    private String expired="0";
    /**
     * Only compared with 1 in onCouponsListView to choose between replacing and appending; it is
     * not passed to CouponList.
     */
    private int page = 1;
    private OrderHelper orderHelper;
    /**
     * Set by every tab or button click and cleared by the next list or error callback.
     */
    private boolean isChange = false;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_group_buy);
        setTitle("我的卡券");
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The layout is shared with the group-buy screen, so the tab row is made visible and the
        // three tabs are relabelled here as expired, used and unused.
        rgBtn.setVisibility(View.VISIBLE);
        rbAll.setText("已过期");
        rbEnd.setText("已使用");
        rbJoin.setText("未使用");
        datas = new ArrayList<>();
        // 设置 下拉刷新旋转小圆圈 的主题颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.orange));
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this);

        mAdapter = new MyCouponAdapter(R.layout.item_my_coupons_no, datas);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                MyCouponEntity item = mAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.btn_detil:

                        // Details open only on the unused tab, where both codes are "0"; on the
                        // used and expired tabs this button does nothing.
                        if (status.equals("0") && expired.equals("0")) {
                            Intent intent = new Intent(activity, CouponDetailActivity.class);
                            intent.putExtra("serial_number", item.getSerial_number());
                            intent.putExtra("coupon_name", item.getCoupon_name());
                            intent.putExtra("start_time", item.getStart_time());
                            intent.putExtra("end_time", item.getEnd_time());
                            intent.putExtra("coupon_restrict", item.getDescription());
                            intent.putExtra("money", item.getMoney());
                            startActivity(intent);
                        }

                        break;

                }
            }
        });
        // Reaching the end of recyclerView calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @OnClick({R.id.rb_all, R.id.rb_end, R.id.rb_join, R.id.rb_lq, R.id.rb_js})
    @Override
    public void onClick(View view) {
        // Each tab case unchecks the other two tabs by hand, resets page so the response replaces
        // the list, and requests the new tab with the loading text.
        isChange = true;
        switch (view.getId()) {

            case R.id.rb_join:
                rbEnd.setChecked(false);
                rbAll.setChecked(false);
                page = 1;
                status = "0";
                expired="0";
                orderHelper.CouponList(status,expired,"加载中");
                break;
            case R.id.rb_end:
                rbJoin.setChecked(false);
                rbAll.setChecked(false);
                page = 1;
                status = "1";
                expired="0";
                orderHelper.CouponList(status,expired,"加载中");
                break;
            case R.id.rb_all:
                rbJoin.setChecked(false);
                rbEnd.setChecked(false);
                page = 1;
                status = "0";
                expired="1";
                orderHelper.CouponList(status,expired,"加载中");
                break;
            // These two cases only open another screen, yet isChange was set above and stays set
            // until the next list or error callback.
            case R.id.rb_lq:
                showActivity(CouponReceiveActivity.class);
                break;
            case R.id.rb_js:
                showActivity(ConponShopActivity.class);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new OrderHelper is made each time the activity starts and the current tab is reloaded,
        // so coming back from another screen shows fresh data.
        orderHelper = new OrderHelper(this, this);
        orderHelper.CouponList(status, expired, "加载中");
        page = 1;

    }

    @Override
    public void onCouponsListView(List<MyCouponEntity> data) {
        // A first page of under 8 items turns load-more off and 8 or more turns it on; for
        // example, 5 coupons disable it and 10 enable it.
        if (page == 1) {
            datas.clear();
            if (data.size() < 8) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
        }
        datas.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Advanced after every result so later results append; only a reset to 1 by a tab click or
        // refresh makes the next result replace the list.
        page++;
        refreshLayout.setRefreshing(false);
        // Both the refresh spinner and the load-more footer are stopped, whichever request
        // produced this result.
        mAdapter.loadMoreComplete();

        isChange = false;
    }



    @Override
    public void onErrorView() {
        // After a failed tab switch the old tab's rows are cleared so they don't appear under the
        // new tab; a failed refresh or load-more keeps them.
        if (isChange) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
            isChange = false;
        }

        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // Load-more is marked finished, so the footer stops requesting after a failure.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current tab again with null in place of the loading text.
        orderHelper.CouponList(status,expired, null);
    }


    @Override
    public void onRefresh() {
        page = 1;
        // The page reset makes the reply replace the rows.
        orderHelper.CouponList(status,expired, null);
        refreshLayout.setRefreshing(true);
    }
}
