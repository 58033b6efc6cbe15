/*
 * Binds cart lines to rows: name, price, attributes, quantity, thumbnail and a check mark.
 * Selection lives in a SparseBooleanArray handed in by the caller and keyed by layout position, so
 * the caller owns it and must keep it in step with the data. Clicks on the select box and the plus
 * and minus buttons go to the adapter's child-click listener.
 */
package com.dorvelia.onlyde.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.CartListEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsCartAdapter extends BaseQuickAdapter<CartListEntity, BaseViewHolder> {
    /**
     * The caller's array itself, held by reference. A position missing from it reads as false,
     * i.e. unchecked.
     */
    private SparseBooleanArray sparseBooleanArray;

    public GoodsCartAdapter(int layoutResId, SparseBooleanArray isSelected) {
        super(layoutResId);
        this.sparseBooleanArray = isSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListEntity item) {
        String money = item.getProductPrice() + "金豆";
        // Index of the decimal point. The text from there to the end is sized at 12, e.g. ".50金豆"
        // in "12.50金豆".
        int s = money.indexOf(".");
        helper.setText(R.id.tv_name, item.getGoodsName())// 商品标题
                .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext, money, s, money.length(), 12))// 商品价格
                .setText(R.id.tv_attr, String.format("商品类型：%s", item.getProductAttrs())) // 属性
                .setText(R.id.tv_count_num, String.valueOf(item.getGoodsNumber()));// 数量

        View viewTop = helper.getView(R.id.view_top);
        // The top spacer is hidden only on the first row. Both branches set visibility because
        // recycled rows keep their previous state.
        if (helper.getLayoutPosition() == 0) {
            viewTop.setVisibility(View.INVISIBLE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // 判断是否选中
        ImageView imageView = helper.getView(R.id.item_cart_isCheck);
        // The check mark reflects the shared array at this row's layout position, so changing the
        // array takes effect once the row is rebound.
        if (sparseBooleanArray.get(helper.getLayoutPosition())) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        ImageView img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getGoodsThumb()).into(img);

        helper.addOnClickListener(R.id.ll_select);// 选中框
        helper.addOnClickListener(R.id.iv_count_add);// 增加购物车商品数量点击事件
        helper.addOnClickListener(R.id.iv_count_reduce);// 减少购物车商品数量点击事件
    }

}
