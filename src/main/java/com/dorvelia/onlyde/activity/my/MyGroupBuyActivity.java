/*
 * Lists the user's group-buy orders with pull-to-refresh and paged load-more, filtered by three
 * tabs that set type to unfinished, finished or all. Requests go through
 * OrderHelper.orderGroupList with type and page, and results return through onOrderListView or
 * onErrorView; page, type and isChange are shared by the handlers and those callbacks. Tapping a
 * row opens the order detail, and row buttons pay for, evaluate or delete an order. Deletion asks
 * for confirmation first and reloads the first page once ApiDao reports success.
 */
package com.dorvelia.onlyde.activity.my;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.common.EvaluateActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.adapter.MyGroupBuyAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.GroupDetailEntity;
import com.dorvelia.onlyde.entity.GroupEntity;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IGroupOrderView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupBuyActivity extends BaseActivity implements IGroupOrderView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AlertDialog.OnConfirmClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private List<GroupEntity> datas;
    private MyGroupBuyAdapter mAdapter;
    @BindView(R.id.rb_join)
    RadioButton rbJoin;
    @BindView(R.id.rb_end)
    RadioButton rbEnd;
    @BindView(R.id.rb_all)
    RadioButton rbAll;

    /**
     * Sent as the filter with every list request; starts on the unfinished tab.
     */
    private String type = "unfinished";
    /**
     * Page number sent with each request; reset to 1 to replace the list and advanced after every
     * result.
     */
    private int page = 1;
    private AlertDialog mAlertDialog;
    private OrderHelper orderHelper;
    /**
     * Marks a tab switch whose failure should empty the list.
     */
    private boolean isChange = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_group_buy);
        setTitle("我的团购");
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        // 设置 下拉刷新旋转小圆圈 的主题颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.orange));
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this);

        mAdapter = new MyGroupBuyAdapter(R.layout.item_my_group, datas);

        recyclerView.setAdapter(mAdapter);
        // One dialog serves all rows. The position given to show() comes back in onConfirmClick.
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
               GroupEntity item = (GroupEntity) baseQuickAdapter.getItem(position);
                // Takes the thumbnail and comment flag from the first goods entry, so every order
                // is expected to hold at least one goods item.
                GroupOrderDetailActivity.openActivity(MyGroupBuyActivity.this,item.getOrderId(),item.getGoodsList().get(0).getGoodsThumb(),item.getGoodsList().get(0).getIsComment());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                GroupEntity item = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Only the position is kept; the row is looked up again when the deletion
                        // is confirmed.
                        mAlertDialog.setMsg("确定删除订单？").show(position);
                        break;
                    case R.id.tv_pay:
                        // The pay screen receives an entity that carries only the order id, under
                        // the extra "data".
                        CreateOrderEntity entity = new CreateOrderEntity();
                        entity.setOrderId(item.getOrderId());
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra("data", entity);
                        startActivity(intent);
                        break;
                    case R.id.tv_evaluate:
                        GroupEntity.GoodsListBean goodsListBean = item.getGoodsList().get(0);
                        // An isComment of 1 means the first goods item has already been reviewed,
                        // so a toast says so and the evaluate screen is not opened.
                        if (1 == goodsListBean.getIsComment()){
                            ToastUtil.showToast(MyGroupBuyActivity.this,"已评价");
                            return;
                        }
                        EvaluateActivity.startActivity(activity,goodsListBean.getGoodsThumb(),goodsListBean.getOrderGoodsId());
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @OnClick({R.id.rb_all, R.id.rb_end, R.id.rb_join})
    public void onClick(View view) {
        isChange = true;
        switch (view.getId()) {
            // Each tab sets type, resets page to 1 and requests with the loading text; the other
            // two tabs are unchecked by hand.
            case R.id.rb_join:
                type = "unfinished";
                rbEnd.setChecked(false);
                rbAll.setChecked(false);
                page = 1;
                orderHelper.orderGroupList(type, page, "加载中");
                break;
            case R.id.rb_end: //finished
                type = "finished";
                rbJoin.setChecked(false);
                rbAll.setChecked(false);
                page = 1;
                orderHelper.orderGroupList(type, page, "加载中");
                break;
            case R.id.rb_all:
                type = "all";
                page = 1;
                orderHelper.orderGroupList(type, page, "加载中");
                rbJoin.setChecked(false);
                rbEnd.setChecked(false);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // page is reset before the request so the reload replaces the list; onStart runs again
        // when returning from the pay, evaluate or detail screens, so their changes show.
        page = 1;
        orderHelper = new OrderHelper(this, this);
        orderHelper.orderGroupList(type, page, "加载中");
    }

    /**
     * A first page replaces the list: 5 items disable load-more, and 8 or more enable it. Later
     * pages are appended, and then page advances; a page of fewer than 8 ends load-more.
     */
    @Override
    public void onOrderListView(List<GroupEntity> data) {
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
        page++;
        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // Trace: a first page of 10 sets page to 2 and leaves load-more on; a second page of 3 is
        // appended, page becomes 3 and the footer ends.
        if (data.size() < 8) {
            mAdapter.loadMoreEnd();
        }

        isChange = false;
    }

    /**
     * Detail results are not used by this list screen.
     */
    @Override
    public void onOrderDetailView(GroupDetailEntity data) {

    }

    @Override
    public void onErrorView() {
        // A failed tab switch clears the old tab's rows; a failed refresh or load-more keeps what
        // is shown.
        if (isChange) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
            isChange = false;
        }

        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The reset makes the reply replace the rows; null takes the place of the loading text.
        page = 1;
        orderHelper.orderGroupList(type, page, null);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page advanced by the last result, so it fetches the following page.
        orderHelper.orderGroupList(type, page, null);
    }

    @Override
    public void onConfirmClick(int position) {
        // The row is read from the adapter at confirm time using the position the dialog returns;
        // only the success callback is handled here.
        ApiDao.getInstance().getDeleteOrder(this, mAdapter.getItem(position).getOrderId(), new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                ToastUtil.showToast(MyGroupBuyActivity.this, data.getMessage());
                // After a deletion the list restarts from page 1 so the removed order disappears.
                page = 1;
                orderHelper.orderGroupList(type, page, null);
            }
        });
    }
}
