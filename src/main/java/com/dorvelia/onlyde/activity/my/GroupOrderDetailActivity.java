/*
 * Shows one group-buy order and lets the user review it or delete it. openActivity passes the
 * order id, an image URL and the review flag as extras; initView reads them and asks OrderHelper
 * for the detail, which comes back through the IGroupOrderView callbacks, where onOrderDetailView
 * hands it to loadData to fill the header, totals and goods list. The delete button opens an
 * AlertDialog whose confirmation reaches onConfirmClick, which deletes orderId and closes the
 * screen. The review button opens EvaluateActivity, or only shows a toast when isComment is 1.
 */
package com.dorvelia.onlyde.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorvelia.onlyde.activity.common.EvaluateActivity;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.GroupDetailEntity;
import com.dorvelia.onlyde.entity.GroupEntity;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IGroupOrderView;
import com.dorvelia.onlyde.utils.LoadImg;
import com.bumptech.glide.Glide;

import java.util.List;

public class GroupOrderDetailActivity extends BaseActivity implements IGroupOrderView, AlertDialog.OnConfirmClickListener {
    /**
     * Image URL handed on to EvaluateActivity; this screen does not display it.
     */
    private String imageUrl;
    private String orderId;
    private OrderHelper orderHelper;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_number)
    TextView mOrderSn;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.listView)
    NoScrollerListView mListView;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.gold)
    TextView mGold;
    @BindView(R.id.tv_silverBean)
    TextView mTvSilverBean;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_no_evaluate)
    LinearLayout mLlNoEvaluate;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.start_price)
    TextView mStartPrice;
    @BindView(R.id.restitute_money)
    TextView mRestituteMoney;
    @BindView(R.id.tv_allDelete)
    TextView mTvAllDelete;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.activity_order_detail)
    LinearLayout mActivityOrderDetail;
    private AlertDialog mAlertDialog;
    /**
     * 1 means the order already has a review; -1 when the extra is missing.
     */
    private int isComment;

    /**
     * The extra keys here must match the ones read in initView.
     */
    public static void openActivity(Context context, String orderId, String imageUrl, int isComment) {
        Intent intent = new Intent(context, GroupOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("isComment", isComment);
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
        orderHelper = new OrderHelper(this, this);
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
        orderId = getIntent().getStringExtra("order_id");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Defaults to -1, so a missing extra counts as not reviewed.
        isComment = getIntent().getIntExtra("isComment", -1);
        // The detail request needs orderId, so it is read first. The result arrives in
        // onOrderDetailView.
        orderHelper.orderGroupDetail(orderId, "加载中");
        // Only the label changes here; a click on tv_evaluation checks isComment again.
        if (1 == isComment) {
            mTvEvaluation.setText("已评论");
        }
    }

    @OnClick({R.id.evaluateDelete, R.id.tv_evaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluateDelete:
                // The confirmation lands in onConfirmClick, which initView registered as the
                // dialog's listener.
                mAlertDialog.setMsg("确定删除订单？").show();
                break;
            case R.id.tv_evaluation:
                //评论
                if (1 == isComment) {
                    ToastUtil.showToast(this, "已评价");
                } else {
                    // EvaluateActivity gets the same imageUrl and orderId this screen was opened
                    // with.
                    EvaluateActivity.startActivity(activity, imageUrl, orderId);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOrderDetailView(GroupDetailEntity data) {
        // Each detail reply redraws the whole screen through loadData.
        loadData(data);
    }

    @Override
    public void onErrorView() {

    }

    @Override
    public void onOrderListView(List<GroupEntity> data) {

    }

    private void loadData(final GroupDetailEntity data) {
        // ll_group becomes visible only once detail data has arrived.
        mLlGroup.setVisibility(View.VISIBLE);

        // Finished orders show the finished banner and the ll_no_evaluate block; open ones show
        // the joined banner and ll_join.
        if (data.getIsFinished()) {
            mIvTag.setImageResource(R.mipmap.order_topbk_ywc);
            mLlNoEvaluate.setVisibility(View.VISIBLE);
            mTvType.setText("已结束");
        } else {
            mTvType.setText("已参与");
            mIvTag.setImageResource(R.mipmap.order_topbk_ycy);
            mLlJoin.setVisibility(View.VISIBLE);

        }
        mTvReceiver.setText("收货人：" + data.getConsignee());
        mTvNum.setText(StrUtil.formatString(data.getMobile()));
        mTvAddress.setText("收货地址：" + data.getAddress());
        mOrderSn.setText("订单号：" + data.getOrderSn());
        // Amounts are shown as returned, with only the unit text appended.
        mTotalPrice.setText(data.getTotalPrice() + "金豆");
        mGold.setText(data.getCostJindou() + "金豆");
        mTvSilverBean.setText(data.getCostYindou() + "银豆");
        mStartPrice.setText("团购价：" + data.getCurrPrice() + "金豆");
        mRestituteMoney.setText("应回馈：" + data.getRestituteMoney() + "金豆");

        List<GroupDetailEntity.GoodsListBean> goods_list = data.getGoodsList();
        // A fresh adapter is built on each call, so a repeated detail reply replaces the goods
        // rows instead of adding to them.
        ListViewCommonAdapter<GroupDetailEntity.GoodsListBean> adapter = new ListViewCommonAdapter<GroupDetailEntity.GoodsListBean>(activity, R.layout.item_order_goods, goods_list) {
            @Override
            protected void convert(ListViewHolder holder, GroupDetailEntity.GoodsListBean goodsListBean, int position) {
                holder.setText(R.id.goods_name, goodsListBean.getGoodsName());
                holder.setText(R.id.goods_number, "x" + goodsListBean.getGoodsNumber());
                holder.setText(R.id.goods_attr, goodsListBean.getGoodsAttr());
                holder.setText(R.id.subtotal_price, goodsListBean.getGoodsPrice() + "金豆");

                ImageView imageView = holder.getView(R.id.iv_pic);
                // Thumbnail URLs pass through LoadImg.addHttps before Glide loads them into the
                // row's image.
                Glide.with(mContext).load(LoadImg.addHttps(goodsListBean.getGoodsThumb())).into(imageView);
            }
        };
        mListView.setAdapter(adapter);
    }


    /**
     * position is ignored. The delete always targets this screen's orderId, and the screen closes
     * only after a successful reply.
     */
    @Override
    public void onConfirmClick(int position) {
        ApiDao.getInstance().getDeleteOrder(this, orderId, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                ToastUtil.showToast(GroupOrderDetailActivity.this, data.getMessage());
                finish();
            }
        });
    }

}
