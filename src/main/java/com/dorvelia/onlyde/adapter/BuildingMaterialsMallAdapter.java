/*
 * Binds building materials goods to the fixed item_home_goods layout: thumbnail with img_shangpin
 * as fallback, name, sales count, like count and price.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuildingMaterialsMallAdapter extends BaseQuickAdapter<BuildingMaterialsMallEntity, BaseViewHolder> {

    public BuildingMaterialsMallAdapter() {
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterialsMallEntity item) {
        ImageView img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getGoodsThumb()).error(R.mipmap.img_shangpin).into(img);
        helper.setText(R.id.tv_name, item.getGoodsName());
        // For example, sales 12 is shown as 累计销量12件, and a digg value of 3 on the next line as
        // 3人已赞.
        helper.setText(R.id.tv_sales, String.format("累计销量%s件", item.getSales()));
        // The price string, e.g. 50金豆, goes through TextViewUtil with size 12.
        helper.setText(R.id.tv_praise, String.format("%s人已赞", item.getDigg()))
                .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext, item.getShopPrice() + "金豆", 12));

    }
}
