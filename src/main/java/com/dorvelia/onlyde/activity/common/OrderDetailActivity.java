/*
 * Shows one ordinary goods order. initData asks OrderHelper for the detail of the order_id passed
 * in the Intent. The reply comes back through onOrderDetailView into loadData, which picks the
 * status block, fills in the receiver and price text and rebuilds the goods list. Confirm receipt,
 * cancel, delete and pay all act on that same order_id. Confirm receipt is sent at once, cancel
 * and delete go through the shared AlertDialog and onConfirmClick, and pay opens OrderPayActivity
 * for a result. A successful payment result reloads the detail, and each successful request shows
 * the server message and closes the screen.
 */
package com.dorvelia.onlyde.activity.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.adapter.abslistview.ListViewCommonAdapter;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewHolder;
import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.fz_tools.view.NoScrollerListView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.OrderDetailEntity;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IOrderDetailView;
import com.dorvelia.onlyde.utils.LoadImg;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @des 普通商品订单详情
 */
public class OrderDetailActivity extends BaseActivity implements IOrderDetailView
        , AlertDialog.OnConfirmClickListener {
    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;
    @BindView(R.id.ll_no_delivery)
    LinearLayout llNoDelivery;
    @BindView(R.id.ll_no_evaluate)
    LinearLayout llNoEvaluate;
    @BindView(R.id.ll_kaituan)
    LinearLayout kaiTuan;
    @BindView(R.id.tv_order_number)
    TextView mOrderSn;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.tv_silverBean)
    TextView tvSilverBean;
    @BindView(R.id.gold)
    TextView mGold;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.activity_order_detail)
    LinearLayout activityOrderDetail;
    @BindView(R.id.listView)
    NoScrollerListView mListView;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.payCancel)
    TextView mPayCancel;
    public static final String GROUP_JOIN = "unfinished";
    public static final String GROUP_FINISH = "finished";
    public static final String GROUP_ALL = "all";
    /**
     * Order id from the Intent, used for the detail load and for every request made from this
     * screen.
     */
    private String order_id;
    private boolean isRestricted;
    /**
     * Created in initData and released in onDestroy. The detail it loads comes back through
     * onOrderDetailView.
     */
    private OrderHelper orderHelper;
    private String orderId;
    @BindView(R.id.evaluateDelete)
    TextView mEvaluateDelete;
    @BindView(R.id.tv_allDelete)
    TextView mTvAllDelete;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    private List<OrderDetailEntity> mGoodsList;
    private AlertDialog mAlertDialog;
    /**
     * Set by the click that opens mAlertDialog and read when the dialog is confirmed; false means
     * delete.
     */
    boolean isCancel;
    /**
     * First goods item of the latest detail, set in loadData. The pay and evaluate clicks read it.
     */
    private OrderDetailEntity.GoodsListBean goodsListBean;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;

    /**
     * Uses the extra key "order_id", which initData reads back.
     */
    public static void startsActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // One dialog serves the cancel prompt and both delete prompts. isCancel, set just before
        // show(), decides which request its confirm sends.
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
    }

    /**
     * Starts the first load; the views fill in later, when the result reaches onOrderDetailView.
     */
    @Override
    public void initData() {
        super.initData();
        orderHelper = new OrderHelper(this, this);
        order_id = getIntent().getStringExtra("order_id");
        orderHelper.orderDetail(order_id, "加载中");
    }

    /**
     * Expects at least one goods item, because get(0) runs before any other check.
     */
    private void loadData(OrderDetailEntity orderDetailEntity) {
        String orderType = orderDetailEntity.getOrderType();// 订单状态和类型
        goodsListBean = orderDetailEntity.getGoodsList().get(0);
        orderId = orderDetailEntity.getOrderId();
        // With no order type, nothing is refreshed: the status blocks, text and list keep their
        // earlier state.
        if (TextUtils.isEmpty(orderType))
            return;
        // A reload (after paying here) hides the previous status's block first.
        llNoPay.setVisibility(View.GONE);
        llNoGoods.setVisibility(View.GONE);
        llNoDelivery.setVisibility(View.GONE);
        llNoEvaluate.setVisibility(View.GONE);
        // Exactly one status block is shown for a known type. For example, "stay_receive" shows
        // llNoDelivery, whose click confirms receipt. "finished" reuses the have_receive block but
        // hides the evaluate entry. An unknown type leaves all four blocks hidden and keeps the
        // previous tag image and status text.
        switch (orderType) {
            case "stay_pay":
                llNoPay.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.order_topbk_dfk);
                tvType.setText("待付款");
                break;
            case "stay_shipping":
                llNoGoods.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.order_topbk_dfh);
                tvType.setText("待发货");
                break;
            case "stay_receive":
                llNoDelivery.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.order_topbk_dsh);
                tvType.setText("待收货");
                break;
            case "have_receive":
                llNoEvaluate.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.order_topbk_dpj);
                tvType.setText("待评价");
                break;
            case "finished":
                llNoEvaluate.setVisibility(View.VISIBLE);
                tvEvaluation.setVisibility(View.GONE);
                ivTag.setImageResource(R.mipmap.order_topbk_ywc);
                tvType.setText("已完成");
                break;
        }
        // The group-buy block is always hidden on this screen.
        kaiTuan.setVisibility(View.GONE);
        // 收货信息
        tvReceiver.setText("收货人：" + orderDetailEntity.getConsignee());
        tvNum.setText(StrUtil.formatString(orderDetailEntity.getMobile()));
        mTvAddress.setText("收货地址：" + orderDetailEntity.getAddress());
        mOrderSn.setText("订单号：" + orderDetailEntity.getOrderSn());
        mTotalPrice.setText(orderDetailEntity.getTotalPrice() + "金豆");
        mGold.setText(orderDetailEntity.getCostJindou() + "金豆");
        tvSilverBean.setText(orderDetailEntity.getCostYindou() + "银豆");
        // 商品列表
        List<OrderDetailEntity.GoodsListBean> list = orderDetailEntity.getGoodsList();
        // A new adapter is built on every load, so a reload after payment fully replaces the
        // previous rows.
        ListViewCommonAdapter<OrderDetailEntity.GoodsListBean> adapter = new ListViewCommonAdapter<OrderDetailEntity.GoodsListBean>(activity, R.layout.item_order_goods, list) {
            @Override
            protected void convert(ListViewHolder holder, OrderDetailEntity.GoodsListBean data, int position) {
                holder.setText(R.id.goods_name, data.getGoodsName());
                holder.setText(R.id.goods_number, "x" + data.getGoodsNumber());
                holder.setText(R.id.goods_attr, data.getProductAttrs());
                holder.setText(R.id.subtotal_price, data.getProductPrice() + "金豆");
                Glide.with(mContext).load(LoadImg.addHttps(data.getGoodsThumb())).into((ImageView) holder.getView(R.id.iv_pic));
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    public void onOrderDetailView(OrderDetailEntity orderDetailEntity) {
        // Called by OrderHelper when a detail arrives, both for the first load and after a payment
        // result.
        loadData(orderDetailEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the screen is destroyed before initData has created
        // the helper.
        if (orderHelper != null) {
            orderHelper.onDestroy();
        }
    }

    /**
     * A single handler for every action in the status blocks, told apart by view id.
     */
    @OnClick({R.id.tv_allDelete, R.id.payCancel, R.id.ll_no_delivery, R.id.pay, R.id.tv_evaluation, R.id.evaluateDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allDelete:
                // 删除已完成订单
                isCancel = false;
                mAlertDialog.setMsg("删除已完成订单？").show();
                break;
            case R.id.payCancel:
                // 取消订单
                isCancel = true;
                mAlertDialog.setMsg("是否取消该订单？").show();
                break;
            case R.id.ll_no_delivery:
                // 确认收货
                ApiDao.getInstance().getConfirmReceipt(this, order_id, new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        ToastUtil.showToast(OrderDetailActivity.this, data.getMessage());
                        finish();
                    }
                });
                break;
            case R.id.pay:
                // 付款
                if(goodsListBean.getIsunderstock().equals("1")) {
                    Toast.makeText(activity,"所选商品库存不足！",Toast.LENGTH_SHORT).show();
                    return;
                }
                CreateOrderEntity createOrderEntity = new CreateOrderEntity();
                createOrderEntity.setOrderId(order_id);
                Intent payIntent = new Intent(activity, OrderPayActivity.class);
                payIntent.putExtra("data", createOrderEntity);
                // Request code 1 is what onActivityResult checks before it reloads.
                startActivityForResult(payIntent, 1);
                break;
            case R.id.tv_evaluation:
                // Rates the first goods item, passing its thumbnail and order-goods id.
                EvaluateActivity.startActivity(this, goodsListBean.getGoodsThumb(), goodsListBean.getOrderGoodsId());
                break;
            case R.id.evaluateDelete:
                // This prompt also leaves isCancel false, so confirming it sends the same delete
                // request as tv_allDelete.
                isCancel = false;
                mAlertDialog.setMsg("是否取消评论订单？").show();
                break;
        }
    }

    @Override
    public void onConfirmClick(int position) {
        // position is unused; only isCancel picks between cancel and delete.
        if (isCancel) {
            // Both branches close the screen only on a successful reply.
            ApiDao.getInstance().getCancelOrder(this, order_id, new ResultCallBack() {
                @Override
                public void onSuccess(JsonData data) {
                    ToastUtil.showToast(OrderDetailActivity.this, data.getMessage());
                    finish();
                }
            });
        } else {
            ApiDao.getInstance().getDeleteOrder(this, order_id, new ResultCallBack() {
                @Override
                public void onSuccess(JsonData data) {
                    ToastUtil.showToast(OrderDetailActivity.this, data.getMessage());
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished payment with RESULT_OK reloads. loadData then hides the old status block
        // and shows the one for the new status.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            orderHelper.orderDetail(order_id, "加载中");

        }
    }


}
