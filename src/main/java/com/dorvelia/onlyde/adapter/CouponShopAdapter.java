/*
 * Binds coupons to the same coupon head layout as CouponReceiveAdapter. It shows the fuqi block
 * with the coupon's integration value instead of a progress arc. The image, amount, minimum spend,
 * dates and description are set the same way.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.utils.LoadImg;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//优惠券适配器
public class CouponShopAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {
    public CouponShopAdapter() {
        super(R.layout.item_coupion_shop_head);
    }

    /**
     * The integration value is framed as a dash, a tab, the value, a tab and a dash. Dates are
     * second timestamps multiplied by 1000 and formatted as yyyy.MM.dd, and Long.valueOf throws
     * NumberFormatException on a non-numeric time. The minimum-spend text here adds 元, e.g.
     * 满100元可用.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        // 默认显示福气值
        helper.setVisible(R.id.ll_fuqi, true);
        // 加点击事件
        helper.addOnClickListener(R.id.ll_head);
        // 优惠券照片
        Glide.with(mContext).load(LoadImg.addHttps(item.getImage())).into((ImageView) helper.getView(R.id.mIvimage));
        // 优惠券价格
        helper.setText(R.id.tv_price, "￥" + item.getMoney() + "元");
        // 优惠券限制条件
        helper.setText(R.id.mTv_Price, "满" + item.getStart_money() + "元可用");
        // 优惠券时间
        helper.setText(R.id.tv_time,
                TimeUtil.getFormatTime(Long.valueOf(item.getStart_time()) * 1000, "yyyy.MM.dd") + "-" +
                        TimeUtil.getFormatTime(Long.valueOf(item.getEnd_time()) * 1000, "yyyy.MM.dd"));
        // 优惠券福气
        helper.setText(R.id.mTv_fuqi, "-\t" + item.getIntegration() + "\t-");
        // 获取优惠券描述信息
        helper.setText(R.id.tv_msg, item.getDescription());
    }
}
