/*
 * Paged list of users shown under a friends' total spending title, built like the finance-detail
 * list. MoneyHelper.getInviteFriend fetches a page and answers through onInviteFriendSuccessView
 * or onError. page is the next page to request; a swipe refresh resets it to 1 and each successful
 * page advances it. Page 1 replaces the adapter data and later pages are appended. The screen
 * reuses the activity_recharge_list and item_recharge layouts.
 */
package com.dorvelia.onlyde.activity.money;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.TotalAmountAdapter;
import com.dorvelia.onlyde.entity.TatalAmmonEntity;
import com.dorvelia.onlyde.entity.UsersInfoEntity;
import com.dorvelia.onlyde.presenter.MoneyHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IinviteFriend;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@SuppressLint("Registered")
public class TotalAmountActivity extends BaseActivity implements IinviteFriend,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private TotalAmountAdapter adapter;
    private MoneyHelper moneyHelper;
    private TatalAmmonEntity dataBean;
    /**
     * Starts at 1 and names the page the next request will fetch.
     */
    int page = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_list);
        setTitle("好友消费总额");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshListener(TotalAmountActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(TotalAmountActivity.this));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.mainColor));
        adapter = new TotalAmountAdapter(R.layout.item_recharge);
        adapter.setOnLoadMoreListener(TotalAmountActivity.this, recyclerView);
        recyclerView.setAdapter(adapter);
        moneyHelper = new MoneyHelper(this, this);
        // The initial fetch of page 1 passes "加载中", as load-more does; refresh passes null
        // instead.
        moneyHelper.getInviteFriend("加载中", page);
    }

    @Override
    public void onInviteFriendSuccessView(List<UsersInfoEntity> datalist) {
        if (page == 1) {
            adapter.setNewData(datalist);
            refreshLayout.setRefreshing(false);
            // Load-more is disabled when the first page does not fill the RecyclerView, so a short
            // list does not request page 2 on its own.
            adapter.disableLoadMoreIfNotFullPage(recyclerView);
        } else {
            adapter.addData(datalist);
            adapter.loadMoreComplete();
        }
        // Incremented on every success, whether the result replaced or extended the list; after a
        // refresh and one load-more, page is 3.
        page++;
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
        // A failed call stops the refresh spinner and marks load-more as ended.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Resetting page to 1 routes the result into the replace branch.
        page = 1;
        moneyHelper.getInviteFriend(null, page);
    }

    @Override
    public void onLoadMoreRequested() {
        moneyHelper.getInviteFriend("加载中", page);
    }
}
