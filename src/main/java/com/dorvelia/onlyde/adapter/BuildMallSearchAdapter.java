/*
 * Binds building-mall search results to rows: thumbnail, goods name, cumulative sales text and a
 * price in 金豆 whose text size is set through TextViewUtil.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMallSearchEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuildMallSearchAdapter extends BaseQuickAdapter<BuildingMallSearchEntity, BaseViewHolder> {
    public BuildMallSearchAdapter(int layoutResId, List<BuildingMallSearchEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Layout-only constructor for lists that are filled later.
     */
    public BuildMallSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The img_tu image is shown when the thumbnail fails to load. For sales 25 the sales line
     * reads 累计销售25件. A price of 99 becomes 99金豆 and is passed to getSizeSpanSpToPx with size 13.
     */
    @Override
    protected void convert(BaseViewHolder helper, BuildingMallSearchEntity item) {
        //商品图片
        Glide.with(mContext).load(item.getGoods_thumb()).error(R.mipmap.img_tu).into((ImageView) helper.getView(R.id.iv_goods_pic));
        // 商品名称
        helper.setText(R.id.tv_goodsname, item.getGoods_name());

        // 累计销售
        helper.setText(R.id.tv_sales_number, "累计销售" + item.getSales() + "件");
        // 商品价格
        helper.setText(R.id.tv_gold_count, TextViewUtil.getSizeSpanSpToPx(mContext, item.getShop_price() + "金豆", 13));
    }
}
