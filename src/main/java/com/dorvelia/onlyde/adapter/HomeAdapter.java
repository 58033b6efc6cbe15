/*
 * Renders the mixed home feed, where each HomeEntity's item type picks between a section title row
 * and a goods row. The constructor maps type 1 to the title layout and types 2, 3 and 5 through 11
 * to the goods layout. convert then switches on that same view type: it binds the title text, or
 * the goods fields from the nested HomeGoodsEntity. Type 3 differs from the other goods types. It
 * prices from getCurr_price instead of getShop_price and hides the praise and sales labels.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.HomeEntity;
import com.dorvelia.onlyde.entity.HomeGoodsEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {
    // Item type 1 uses the title layout, all other types use the goods layout
    public HomeAdapter(int goods, int title, List data) {
        // The list is untyped, so each element must be a HomeEntity whose type is one of those
        // registered below. The base adapter picks each row's layout by that type. Type 4 is not
        // registered here.
        super(data);
        addItemType(1, title);
        addItemType(2, goods);
        addItemType(3, goods);
        addItemType(5, goods);
        addItemType(6, goods);
        addItemType(7, goods);
        addItemType(8, goods);
        addItemType(9, goods);
        addItemType(10, goods);
        addItemType(11, goods);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        // This is fetched before the switch for every row. The type 1 branch never dereferences
        // it, but each goods branch needs it non-null.
        HomeGoodsEntity goodsEntity = item.getHomeGoodsEntity();
        // The holder's view type comes from the item's type. That makes the branch always match
        // the layout registered for that type in the constructor.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getContent());
                break;
            case 2:
                helper.setText(R.id.tv_name, goodsEntity.getGoods_name());
                helper.setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext,goodsEntity.getShop_price()+"金豆",12));
                // The like count fills the template, so digg "12" gives "12人已赞".
                helper.setText(R.id.tv_praise, String.format("%s人已赞", goodsEntity.getDigg()));
                Glide.with(mContext).load(goodsEntity.getGoods_thumb())
                        .error(R.mipmap.img_zhanwei2)
                        .into(((ImageView) helper.getView(R.id.iv_img)));
                // The sales count fills the template, so "5" gives "累计销量5件".
                helper.setText(R.id.tv_sales,String.format("累计销量%s件", goodsEntity.getSales()));
                break;
            case 3:
                helper.setText(R.id.tv_name, goodsEntity.getGoods_name());

                Glide.with(mContext).load(goodsEntity.getGoods_thumb())
                        .error(R.mipmap.img_zhanwei2)
                        .into(((ImageView) helper.getView(R.id.iv_img)));
                // Type 3 rows hide the praise and sales labels. The goods layout still contains
                // them, so they must be hidden explicitly.
                helper.setVisible(R.id.tv_praise,false);
                helper.setText(R.id.tv_money,TextViewUtil.getSizeSpanSpToPx(mContext,goodsEntity.getCurr_price()+"金豆",12));
                helper.setVisible(R.id.tv_sales,false);
                break;
            case 5:
                helper.setText(R.id.tv_name, goodsEntity.getGoods_name());
                Glide.with(mContext).load(goodsEntity.getGoods_thumb())
                        .error(R.mipmap.img_zhanwei2)
                        .into(((ImageView) helper.getView(R.id.iv_img)));
                helper.setText(R.id.tv_money,TextViewUtil.getSizeSpanSpToPx(mContext,goodsEntity.getShop_price()+"金豆",12));
                helper.setText(R.id.tv_praise, String.format("%s人已赞", goodsEntity.getDigg()));
                helper.setText(R.id.tv_sales, String.format("累计销量%s件", goodsEntity.getSales()));
                break;
            // Types 6, 7, 8, 10 and 11 bind exactly the same fields as types 2, 5 and 9.
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
                helper.setText(R.id.tv_name, goodsEntity.getGoods_name());
                helper.setText(R.id.tv_money,TextViewUtil.getSizeSpanSpToPx(mContext,goodsEntity.getShop_price()+"金豆",12));
                helper.setText(R.id.tv_praise, String.format("%s人已赞", goodsEntity.getDigg()));
                Glide.with(mContext).load(goodsEntity.getGoods_thumb())
                        .error(R.mipmap.img_zhanwei2)
                        .into(((ImageView) helper.getView(R.id.iv_img)));
                helper.setText(R.id.tv_sales, String.format("累计销量%s件", goodsEntity.getSales()));
                break;
            case 9:
                helper.setText(R.id.tv_name, goodsEntity.getGoods_name());
                helper.setText(R.id.tv_money,TextViewUtil.getSizeSpanSpToPx(mContext,goodsEntity.getShop_price()+"金豆",12));
                helper.setText(R.id.tv_praise, String.format("%s人已赞", goodsEntity.getDigg()));
                Glide.with(mContext).load(goodsEntity.getGoods_thumb())
                        .error(R.mipmap.img_zhanwei2)
                        .into(((ImageView) helper.getView(R.id.iv_img)));
                helper.setText(R.id.tv_sales, String.format("累计销量%s件", goodsEntity.getSales()));
                break;
            // Any unregistered type binds nothing.
            default:
                break;
        }
    }
}
