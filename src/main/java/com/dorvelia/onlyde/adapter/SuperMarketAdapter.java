/*
 * Binds supermarket goods into item_home_goods cards with image, name, like count and price.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @function 超市
 */
public class SuperMarketAdapter extends BaseQuickAdapter<BuildingMaterialsMallEntity, BaseViewHolder>{
    public SuperMarketAdapter() {
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterialsMallEntity item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // img_shangpin is shown only when the image load fails.
        Glide.with(mContext).load(item.getGoodsThumb()).error(R.mipmap.img_shangpin).into(imageView);
        helper.setText(R.id.tv_name, item.getGoodsName());

        // The like count fills the %s of the format string. The price with its unit suffix goes
        // through TextViewUtil.getSizeSpanSpToPx with 12 as the size argument before being set.
        helper.setText(R.id.tv_praise, String.format("%s人已赞", item.getDigg()))
                .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext,
                        item.getShopPrice()+ "金豆", 12));

    }
}
