/*
 * Binds the goods lines of one order into rows showing name, quantity, attributes, price and
 * thumbnail, plus an evaluate button whose label and click depend on whether the line was already
 * reviewed. orderType is set by the constructor or by setOrderType and decides the price and
 * button layout. Only "have_receive" shows the per-row price and the evaluate area. Other types
 * show the second price field on every row instead. Divider and second-price visibility depend on
 * whether a row is the last one, so convert recomputes them on every bind.
 */
package com.dorvelia.onlyde.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.common.EvaluateActivity;
import com.dorvelia.onlyde.entity.OrderEntity;
import com.dorvelia.onlyde.utils.LoadImg;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderGoodsListAdapter extends BaseQuickAdapter<OrderEntity.GoodsListBean, BaseViewHolder> {
    String orderType;

    public OrderGoodsListAdapter(List<OrderEntity.GoodsListBean> list, String type) {
        super(R.layout.item_order_goods2, list);
        this.orderType = type;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
        // A full refresh is needed because every visible row reads orderType in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.GoodsListBean item) {
        helper.setText(R.id.goods_name, item.getGoodsName());
        helper.setText(R.id.goods_number, "x" + item.getGoodsNumber());
        helper.setText(R.id.goods_attr, item.getPrductAttrs());
        helper.setText(R.id.subtotal_price, item.getProductPrice() + "金豆");
        Glide.with(mContext).load(LoadImg.addHttps(item.getGoodsThumb())).into((ImageView) helper.getView(R.id.iv_pic));
        // Captured at bind time, so the click handler uses this value and does not read the item
        // again.
        final int isComment = item.getIsComment();
        helper.setText(R.id.tv_evaluate, 1 == isComment ? "已评价" : "评价");
        helper.setOnClickListener(R.id.rl_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == isComment) {
                    return;
                }
                // The item is fetched by the row's position at click time. After list changes, the
                // thumbnail and id passed on come from whichever item now sits at that position.
                OrderEntity.GoodsListBean goodsListBean = getItem(helper.getLayoutPosition());
                EvaluateActivity.startActivity(mContext, goodsListBean.getGoodsThumb(), goodsListBean.getOrderGoodsId());
            }
        });
        if ("have_receive".equals(orderType)) {
            helper.setText(R.id.subtotal_price2, item.getProductPrice() + "金豆");
            // True only on the last row: with three items, position 2 gives 2 + 1 == 3.
            helper.setVisible(R.id.subtotal_price2, helper.getLayoutPosition() + 1 == getItemCount());
            helper.setVisible(R.id.subtotal_price, true);
            helper.setVisible(R.id.rl_evaluate, true);
        } else {
            helper.setText(R.id.subtotal_price2, item.getProductPrice() + "金豆");
            helper.setVisible(R.id.subtotal_price, false);
            helper.setVisible(R.id.rl_evaluate, false);
            helper.setVisible(R.id.subtotal_price2, true);
        }
        // The divider is hidden on the last row and shown on every other row, because a recycled
        // view may carry either state.
        if (helper.getLayoutPosition() + 1 == getItemCount()) {
            helper.setVisible(R.id.view_divider, false);
        } else {
            helper.setVisible(R.id.view_divider, true);
        }
        if (getItemCount() == 1) {
            helper.setVisible(R.id.view_divider, false);
        }
    }
}
