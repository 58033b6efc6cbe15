/*
 * Fills a crowdfunding goods card in the fixed layout item_home_crowdfunding. It binds the title,
 * the price with its unit suffix, the sold, total and remaining counts, a period label, a progress
 * bar and a thumbnail. The constructor fixes the layout, so callers pass no layout id.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.GoodsListEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsCrowdFundingAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public GoodsCrowdFundingAdapter() {
        super(R.layout.item_home_crowdfunding);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        // The three counts are bound as the raw strings from the entity, with no parsing or
        // formatting.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext,item.getTotal_price()+"金豆",12))
                .setText(R.id.tv_sales_number, item.getCycle_sales_number())
                .setText(R.id.tv_total_number, item.getTotal_people_number())
                .setText(R.id.tv_surplus_number,item.getCycle_surplus_number());
        // The cycle number is wrapped in the period label, so cycle "3" shows as 第3期.
        helper.setText(R.id.tv_period_number, "第" + item.getCurr_cycle_number() + "期");
        // Progress is sold over total people, and both are parsed from strings. Sales "30" with
        // total "100" fills the bar to 30 of 100. Text that is not a number throws
        // NumberFormatException.
        helper.setProgress(R.id.progressBar, Integer.valueOf(item.getCycle_sales_number()), Integer.valueOf(item.getTotal_people_number()));
        // img_dwy is shown when the thumbnail fails to load.
        Glide.with(mContext).load(item.getThumb())
                .error(R.mipmap.img_dwy)
                .into(((ImageView) helper.getView(R.id.iv_img)));
    }
}
