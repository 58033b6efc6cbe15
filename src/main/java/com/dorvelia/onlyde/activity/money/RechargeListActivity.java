/*
 * Paged finance-detail list: initView wires a swipe refresh and the adapter's load-more, then asks
 * MoneyHelper for page 1. MoneyHelper reports back through onFinanceSuccessView or onError. page
 * holds the next page to request: a refresh resets it to 1 and each successful result advances it.
 * A page-1 result replaces the list and any later page is appended.
 */
package com.dorvelia.onlyde.activity.money;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.RechargeAdapter;
import com.dorvelia.onlyde.entity.FinanceDetail;
import com.dorvelia.onlyde.presenter.MoneyHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IFinanceDetailView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 财务明细
 */
public class RechargeListActivity extends BaseActivity implements IFinanceDetailView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private RechargeAdapter adapter;
    private MoneyHelper moneyHelper;
    /**
     * Next page number to fetch; it starts at 1, so the first result replaces the adapter's data.
     */
    int page = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_list);
        setTitle("财务明细");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshListener(RechargeListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(RechargeListActivity.this));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.mainColor));
        adapter = new RechargeAdapter(R.layout.item_recharge);
        adapter.setOnLoadMoreListener(RechargeListActivity.this, recyclerView);
        recyclerView.setAdapter(adapter);
        moneyHelper = new MoneyHelper(this, this);
        // The first load and load-more pass "加载中" as the text argument, while a swipe refresh
        // passes null.
        moneyHelper.getFinanceDetail("加载中", page);
    }

    @Override
    public void onFinanceSuccessView(List<FinanceDetail> list) {
        if (page == 1) {
            adapter.setNewData(list);
            refreshLayout.setRefreshing(false);
            // After the first page, load-more is turned off when the rows do not fill the
            // RecyclerView.
            adapter.disableLoadMoreIfNotFullPage(recyclerView);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Advances after every success, so with pages 1 and 2 loaded the next load-more asks for
        // 3; an empty list still advances it.
        page++;
    }

    @Override
    public void onError() {
        // Any failure, including a failed refresh, stops the spinner and marks load-more as ended.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Resetting page before the call makes the result take the page-1 branch and replace the
        // list.
        page = 1;
        moneyHelper.getFinanceDetail(null, page);
    }

    @Override
    public void onLoadMoreRequested() {
        moneyHelper.getFinanceDetail("加载中", page);
    }
}
