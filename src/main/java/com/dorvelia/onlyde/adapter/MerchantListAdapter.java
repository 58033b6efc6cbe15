/*
 * Lists coupons with their amount, threshold rule, description and expiry date. The detail button
 * is hidden, so these rows only display.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.CouponEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantListAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    public MerchantListAdapter(int layoutResId, List<CouponEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        helper.setText(R.id.tv_monry, item.getMoney());
        // The rule reads threshold then amount, so start_money "100" with money "10" gives
        // "满100可抵10元".
        helper.setText(R.id.tv_rule, "满" + item.getStart_money() + "可抵" + item.getMoney() + "元");
        helper.setText(R.id.goods_name, item.getDescription());
        // end_time is in seconds and is multiplied by 1000 before formatting as yyyy.MM.dd. Text
        // that is not a number throws NumberFormatException.
        helper.setText(R.id.goods_end_time, "到期时间：" + TimeUtil.getFormatTime(Long.valueOf(item.getEnd_time()) * 1000, "yyyy.MM.dd"));
        helper.setVisible(R.id.btn_detil,false);
    }
}
