/*
 * Fills a BuildingMaterialsMallEntity row with a thumbnail, name, shop price with unit and like
 * count. The binding matches GroupBuyingAdapter, except that the price comes from getShopPrice and
 * the praise label stays visible.
 */
package com.dorvelia.onlyde.adapter;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocalCityServiceAdapter extends BaseQuickAdapter<BuildingMaterialsMallEntity, BaseViewHolder> {

    public LocalCityServiceAdapter(int layoutResId, List<BuildingMaterialsMallEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterialsMallEntity item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // img_shangpin is shown if the thumbnail fails to load.
        Glide.with(mContext).load(item.getGoodsThumb())
                .error(R.mipmap.img_shangpin)
                .into(ivImg);
        helper.setText(R.id.tv_name, item.getGoodsName());
        TextView tvMoney = helper.getView(R.id.tv_money);
        // The shop price gets the unit suffix and is sized through getSizeSpanSpToPx at 12 before
        // it is set on tv_money.
        String money = item.getShopPrice() +"金豆";
        SpannableString spannableString = TextViewUtil.getSizeSpanSpToPx(mContext,money,12);
        tvMoney.setText(spannableString);
        // The like count fills the template, so digg "8" gives "8人已赞".
        helper.setText(R.id.tv_praise, String.format("%s人已赞", item.getDigg()));
    }
}
