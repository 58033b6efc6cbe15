/*
 * Lists the user's orders of one status type, page by page, with pull-to-refresh and load-more.
 * OrderHelper fetches each page and reports back through the IOrderView callbacks; onOrderListView
 * replaces the rows for page 1 and appends them for later pages. Each row shows action buttons for
 * its status. Tapping a confirm-style button records dialogType and opens one shared dialog, and
 * onConfirmClick then sends the matching ApiDao request. Page 1 is reloaded on every onStart, when
 * payment returns RESULT_OK, and after each confirmed action succeeds.
 */
package com.dorvelia.onlyde.activity.my;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.common.EvaluateActivity;
import com.dorvelia.onlyde.activity.common.OrderDetailActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.adapter.OrderGoodsListAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.OrderEntity;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IOrderView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：订单
 */
public class OrderActivity extends BaseActivity implements IOrderView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AlertDialog.OnConfirmClickListener {
    @BindView(R.id.rl_order)
    RecyclerView mRlOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Row adapter built over mOrderList; onOrderListView changes that list and then only notifies
     * the adapter, so both hold the same rows.
     */
    private BaseQuickAdapter<OrderEntity, BaseViewHolder> mAdapter;
    private List<OrderEntity> mOrderList;
    private OrderEntity orderList;
    /**
     * title sets the screen title; type is sent with every orderList request to choose which
     * orders come back.
     */
    private String title;
    private String type;
    /**
     * Created in initData; onStart, refresh, load-more and each confirmed action all request pages
     * through it.
     */
    private OrderHelper mOrderHelper;
    /**
     * One dialog instance serves all three confirm actions, and dialogType tells onConfirmClick
     * which one was asked.
     */
    private AlertDialog mAlertDialog;
    /**
     * Page numbers start at 1. A fresh load resets page to 1 and each load-more adds one. The
     * result callbacks read page to choose between replacing and appending.
     */
    private int page = 1;
    boolean isCancel; //是否是取消订单
    boolean isConfirm;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        setTitle(title);
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.orange));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, including when coming back from another
        // screen, so the list restarts at page 1. It relies on initData having created
        // mOrderHelper.
        super.onStart();
        page = 1;
        mOrderHelper.orderList(type, page, null);
    }

    @Override
    public void initData() {
        super.initData();
        mOrderHelper = new OrderHelper(this, this);
        mOrderList = new ArrayList<>();
        mRlOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order, mOrderList) {
            @Override
            protected void convert(final BaseViewHolder helper, OrderEntity item) {
                // Binds one order row: a nested goods list, the total and order number, then the
                // action bar for the row's status.
                RecyclerView goodsRecycler = helper.getView(R.id.rl_goods);
                OrderGoodsListAdapter goodsAdapter = (OrderGoodsListAdapter) goodsRecycler.getTag();
                List<OrderEntity.GoodsListBean> goodsList = item.getGoodsList();
                String orderType = item.getOrderType();
                // The nested RecyclerView's tag is read as a cached goods adapter; when none is
                // found, a new adapter and layout manager are installed.
                if (goodsAdapter == null) {
                    final OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(goodsList, orderType);
                    goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    goodsRecycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                            // The order is looked up by the row's layout position at click time
                            // rather than from the bound item.
                            OrderEntity clicked = mAdapter.getItem(helper.getLayoutPosition());
                            OrderDetailActivity.startsActivity(OrderActivity.this, clicked.getOrderId());
                        }
                    });
                } else {
                    // Reuses the existing goods adapter, giving it this order's type, goods and a
                    // new click listener.
                    goodsAdapter.setOrderType(orderType);
                    goodsAdapter.setNewData(goodsList);
                    goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            OrderEntity clicked = mAdapter.getItem(helper.getLayoutPosition());
                            OrderDetailActivity.startsActivity(OrderActivity.this, clicked.getOrderId());
                        }
                    });
                }

                helper.setText(R.id.total_price, "合计：" + item.getTotalPrice() + "金豆");
                helper.setText(R.id.order_sn, "订单号：" + item.getOrderSn());
                // With no order type the price and order number are still shown, but the action
                // bars are left as they are.
                if (TextUtils.isEmpty(orderType)) {
                    return;
                }
                // Each known status shows exactly one of the five action bars and hides the other
                // four; all five are set because view holders are reused across rows of different
                // status. addOnClickListener registers ids so taps reach onItemChildClick.
                // Example: a "stay_receive" row shows only ll_no_delivery, and tapping it opens
                // the confirm-receipt dialog.
                switch (orderType) {
                    case "stay_pay"://待付款
                        helper.setVisible(R.id.ll_no_pay, true);
                        helper.setVisible(R.id.ll_no_goods, false);
                        helper.setVisible(R.id.ll_no_delivery, false);
                        helper.setVisible(R.id.ll_no_evaluate, false);
                        helper.setVisible(R.id.ll_all, false);
                        helper.setText(R.id.tv_type, "待付款");
                        helper.addOnClickListener(R.id.tv_payDelete);
                        helper.addOnClickListener(R.id.tv_pay);
                        break;
                    case "stay_shipping": //待发货
                        helper.setVisible(R.id.ll_no_pay, false);
                        helper.setVisible(R.id.ll_no_goods, true);
                        helper.setVisible(R.id.ll_no_delivery, false);
                        helper.setVisible(R.id.ll_no_evaluate, false);
                        helper.setVisible(R.id.ll_all, false);
                        helper.setText(R.id.tv_type, "待发货");
                        break;
                    case "stay_receive": //待收货
                        helper.setVisible(R.id.ll_no_pay, false);
                        helper.setVisible(R.id.ll_no_goods, false);
                        helper.setVisible(R.id.ll_no_delivery, true);
                        helper.setVisible(R.id.ll_no_evaluate, false);
                        helper.setVisible(R.id.ll_all, false);
                        helper.setText(R.id.tv_type, "待收货");
                        helper.addOnClickListener(R.id.ll_no_delivery);
                        break;
                    case "have_receive": //待评价
                        helper.setVisible(R.id.ll_no_pay, false);
                        helper.setVisible(R.id.ll_no_goods, false);
                        helper.setVisible(R.id.ll_no_delivery, false);
                        helper.setVisible(R.id.ll_no_evaluate, true);
                        helper.setVisible(R.id.ll_all, false);
                        helper.setText(R.id.tv_type, "待评价");
                        helper.addOnClickListener(R.id.tv_EvaluateDelete);
                        helper.addOnClickListener(R.id.tv_Evaluate);
                        break;
                    case "finished": //已完成
                        helper.setVisible(R.id.ll_no_pay, false);
                        helper.setVisible(R.id.ll_no_goods, false);
                        helper.setVisible(R.id.ll_no_delivery, false);
                        helper.setVisible(R.id.ll_no_evaluate, false);
                        helper.setVisible(R.id.ll_all, true);
                        helper.setText(R.id.tv_type, "已完成");
                        helper.addOnClickListener(R.id.tv_allDelete);
                        break;
                }

            }
        };
        mRlOrder.setAdapter(mAdapter);
        // A tap on the row body opens the detail screen for that order id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEntity item = (OrderEntity) adapter.getItem(position);
                OrderDetailActivity.startsActivity(OrderActivity.this, item.getOrderId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Handles the child ids registered in convert. The confirm-style cases only set
                // dialogType and open the dialog; the request itself is sent from onConfirmClick.
                switch (view.getId()) {
                    case R.id.tv_pay:
                        // Only the last goods item's isunderstock flag is checked, and the value
                        // "1" blocks payment with a toast. The row's goods list must be non-empty.
                        if (mOrderList.get(position).getGoodsList().get(mOrderList.get(position).getGoodsList().size() - 1).getIsunderstock().equals("1")) {
                            Toast.makeText(activity, "所选商品库存不足，请重新选择！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the order id is passed to OrderPayActivity; request code 1 is what
                        // onActivityResult checks before reloading page 1.
                        CreateOrderEntity entity = new CreateOrderEntity();
                        entity.setOrderId(mAdapter.getItem(position).getOrderId());
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra("data",entity);
                        startActivityForResult(intent,1);
                        break;
                    case R.id.tv_payDelete://取消订单
                        isCancel = true;
                        dialogType = 1;
                        // The row position passed to show() comes back in onConfirmClick.
                        mAlertDialog.setMsg("是否取消该订单？").show(position);
                        break;
                    case R.id.tv_Evaluate: //评论
                        // Evaluation opens for the last goods item of the order, using its
                        // thumbnail and order-goods id.
                        OrderEntity.GoodsListBean goodsListBean = mOrderList.get(position).getGoodsList().get(mOrderList.get(position).getGoodsList().size() - 1);
                        EvaluateActivity.startActivity(OrderActivity.this, goodsListBean.getGoodsThumb(), goodsListBean.getOrderGoodsId());
                        break;
                    case R.id.tv_EvaluateDelete://评论时的取消订单
                        isCancel = false;
                        // dialogType 2 makes confirming send getDeleteOrder, the same request as
                        // tv_allDelete.
                        dialogType = 2;
                        mAlertDialog.setMsg("是否取消评价订单？").show(position);
                        break;
                    case R.id.ll_no_delivery:
                        // This toast appears on the tap itself, before the user answers the
                        // dialog.
                        ToastUtil.showToast(OrderActivity.this, "确认收货");
                        dialogType = 3;
                        mAlertDialog.setMsg("确认收货？").show(position);
                        break;
                    case R.id.rl_goods: //跳转订单详情界面
                        OrderEntity item = (OrderEntity) adapter.getItem(position);
                        OrderDetailActivity.startsActivity(OrderActivity.this, item.getOrderId());
                        break;
                    case R.id.tv_allDelete://删除订单订单
                        isCancel = false;
                        dialogType = 2;
                        mAlertDialog.setMsg("是否删除订单信息？").show(position);
                        break;

                }
            }
        });
        // Load-more calls onLoadMoreRequested when mRlOrder is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,mRlOrder);
    }

    /**
     * 订单列表成功
     *
     * @param list
     */
    @Override
    public void onOrderListView(List<OrderEntity> list) {
        // Example: a refresh loads 10 orders as page 1 and replaces the list; scrolling to the end
        // asks for page 2, whose 10 orders are appended, giving 20 rows.
        if (page == 1) {
            mOrderList.clear();
            mAdapter.disableLoadMoreIfNotFullPage(mRlOrder);
        }
        mOrderList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Stops both the pull-to-refresh spinner and the load-more footer, whichever one started
        // the request.
        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onErrorView() {
        // A failed first page empties the list; a failed later page keeps the rows already shown.
        if (page == 1) {
            mOrderList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.disableLoadMoreIfNotFullPage(mRlOrder);
        }
        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // loadMoreEnd marks the list as having no more pages, so load-more stops after any error.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onCancelView(int position, int type) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before initData has created the helper.
        if (mOrderHelper != null) {
            mOrderHelper.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1; onOrderListView or onErrorView stops the spinner.
        page = 1;
        mOrderHelper.orderList(type, page, null);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; since page is now above 1, onOrderListView appends instead of
        // replacing.
        page++;
        mOrderHelper.orderList(type, page, null);
    }

    @Override
    public void confirmRecipientView(int position) {
    }

    /**
     * -1：未选择
     * 1：取消待支付订单
     * 2：删除订单
     * 3：确认收货
     */
    int dialogType = -1;

    /**
     * position is the row position that was passed to show(). Every successful request reloads
     * page 1, so the list matches the server state.
     */
    @Override
    public void onConfirmClick(final int position) {

        // The child-click handler sets dialogType just before opening the dialog; the initial -1
        // matches no case, so nothing is sent.
        switch (dialogType) {
            case 1:
                ApiDao.getInstance().getCancelOrder(this, mAdapter.getItem(position).getOrderId(), new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        ToastUtil.showToast(OrderActivity.this, data.getMessage());
                        page = 1;
                        mOrderHelper.orderList(type, page, null);
                    }
                });
                break;
            case 2:
                ApiDao.getInstance().getDeleteOrder(this, mAdapter.getItem(position).getOrderId(), new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        ToastUtil.showToast(OrderActivity.this, data.getMessage());
                        page = 1;
                        mOrderHelper.orderList(type, page, null);
                    }
                });
                break;
            case 3:
                // Indexes mOrderList directly; it is the list the adapter displays, so it yields
                // the same order as mAdapter.getItem.
                ApiDao.getInstance().getConfirmReceipt(this, mOrderList.get(position).getOrderId(), new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        ToastUtil.showToast(OrderActivity.this, data.getMessage());
                        // The row disappears at once, before the page 1 reload replaces the whole
                        // list.
                        mAdapter.remove(position);
                        page = 1;
                        mOrderHelper.orderList(type, page, null);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the pay button, and only a RESULT_OK answer reloads page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            page = 1;
            mOrderHelper.orderList(type, page, null);
        }
    }
}
