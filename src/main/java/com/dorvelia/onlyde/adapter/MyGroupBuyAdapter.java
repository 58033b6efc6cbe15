/*
 * Binds a group-buy order row. It sets the header text and which panels show from the order type
 * and the finished flag. It then fills the order number and the first goods line. Last, it
 * registers the delete, evaluate and pay clicks for the adapter's child-click listener. The
 * private setVisible switches the joined and ended panel sets as a pair.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.GroupEntity;
import com.dorvelia.onlyde.utils.LoadImg;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyGroupBuyAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {


    public MyGroupBuyAdapter(int layoutResId, List<GroupEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEntity item) {
        int orderStatus = item.getIsFinished();
        // "stay_pay" is checked first, so the finished flag is ignored for unpaid orders. They
        // show ll_evaluate and hide the join and end panels.
        if ("stay_pay".equals(item.getOrderType())) {
            helper.setVisible(R.id.ll_evaluate, true);
            helper.setText(R.id.tv_type, "待付款");
            helper.setVisible(R.id.ll_join, false);
            helper.setVisible(R.id.ll_end, false);
            helper.setVisible(R.id.ll_endStatus, false);
        } else {
            // Any finished value other than 1 counts as still running.
            if (orderStatus != 1) {
                //开团中
                setVisible(helper, true);
            }else{
                //已结束
                setVisible(helper,false);
                // Only ended orders get the opening price and refund text, so a price of "99"
                // shows "开团价：99金豆".
                helper.setText(R.id.start_price, TextViewUtil.getSizeSpanSpToPx(mContext,String.format("开团价：%s金豆", item.getCurrPrice()),12));
                helper.setText(R.id.tv_exit, TextViewUtil.getSizeSpanSpToPx(mContext,String.format("应退回：%s金豆", item.getRestituteMoney()),12));
            }

        }
        helper.setText(R.id.tv_order_number, "订单号:" + item.getOrderSn());

        // Only the first goods entry is bound. An empty goods list throws
        // IndexOutOfBoundsException.
        GroupEntity.GoodsListBean bean = item.getGoodsList().get(0);
        // The thumbnail path goes through LoadImg.addHttps before Glide loads it, and no error
        // placeholder is set.
        Glide.with(mContext).load(LoadImg.addHttps(bean.getGoodsThumb()))
                .into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.goods_name, bean.getGoodsName());
        helper.setText(R.id.goods_number, "x" + bean.getGoodsNumber());
        helper.setText(R.id.goods_attr, bean.getGoodsAttr());
        helper.setText(R.id.subtotal_price, bean.getGoodsPrice() + "金豆");
        helper.setText(R.id.total_price, "合计：" + item.getTotalPrice() + "金豆");

        // Only an isComment of exactly 1 shows the done label. Any other value shows the plain
        // evaluate label.
        if (1 == bean.getIsComment()) {      //已评價
            helper.setText(R.id.tv_evaluate, "已评价");
        } else {
            helper.setText(R.id.tv_evaluate, "评价");
        }
        // These three clicks are registered on every row, whichever panels are visible.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_evaluate);
        helper.addOnClickListener(R.id.tv_pay);
    }

    /**
     * true shows ll_join alone and false shows ll_end with ll_endStatus. Both paths hide
     * ll_evaluate and set the tv_type header.
     */
    private void setVisible(BaseViewHolder helper, boolean isJoined) {
        if (isJoined) {
            //拼团中
            helper.setVisible(R.id.ll_join, true);
            helper.setVisible(R.id.ll_end, false);
            helper.setVisible(R.id.ll_endStatus, false);
            helper.setText(R.id.tv_type, "已参与");
            helper.setVisible(R.id.ll_evaluate,false);
        } else {
            //已结束
            helper.setVisible(R.id.ll_end, true);
            helper.setVisible(R.id.ll_join, false);
            helper.setVisible(R.id.ll_endStatus, true);
            helper.setText(R.id.tv_type, "已结束");
            helper.setVisible(R.id.ll_evaluate, false);
        }
    }
}
