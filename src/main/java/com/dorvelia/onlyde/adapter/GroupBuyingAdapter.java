/*
 * Fills a group-buying goods row with a thumbnail, the name and the current price with its unit
 * suffix. img_shangpin is the image shown when loading fails. It hides the praise label that the
 * layout contains.
 */
package com.dorvelia.onlyde.adapter;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.GroupBuyingEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBuyingAdapter extends BaseQuickAdapter<GroupBuyingEntity, BaseViewHolder> {
    public GroupBuyingAdapter(int layoutResId, List<GroupBuyingEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyingEntity item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getGoodsThumb())
                .error(R.mipmap.img_shangpin)
                .into(ivImg);
        helper.setText(R.id.tv_name, item.getGoodsName());

        TextView tvMoney = helper.getView(R.id.tv_money);
        // The price is built from getCurrPrice plus the unit. It goes to getSizeSpanSpToPx at size
        // 12, and the returned span is set straight on the TextView.
        String money = item.getCurrPrice() +"金豆";
        SpannableString spannableString = TextViewUtil.getSizeSpanSpToPx(mContext,money,12);
        tvMoney.setText(spannableString);
        // This entity has no like count, so the praise view is hidden on every row.
        helper.setVisible(R.id.tv_praise, false);
    }
}
