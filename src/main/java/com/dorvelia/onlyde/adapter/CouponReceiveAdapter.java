/*
 * Binds coupons to the shared coupon head layout in the claimable form. It shows the progress
 * block, the image (with the scheme added by LoadImg.addHttps), amount, minimum spend, description
 * and validity dates. An arc shows how much of the total has been received.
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
import com.github.lzyzsd.circleprogress.ArcProgress;

//优惠券适配器
public class CouponReceiveAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {
    public CouponReceiveAdapter() {
        super(R.layout.item_coupion_shop_head);
    }

    /**
     * Start and end times are read as seconds and multiplied by 1000 for TimeUtil, then formatted
     * as yyyy.MM.dd. Long.valueOf throws NumberFormatException on a non-numeric string, and so
     * does Integer.parseInt for the two amounts. Progress uses integer math: 37 received of 120
     * gives 3700 / 120 = 30. Clicks on ll_head go to the child-click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        // 默认显示完成度
        helper.setVisible(R.id.ll_pro, true);
        // 优惠券照片
        Glide.with(mContext).load(LoadImg.addHttps(item.getImage())).into(((ImageView) helper.getView(R.id.mIvimage)));
        // 优惠券价格
        helper.setText(R.id.tv_price, "￥" + item.getMoney() + "元");
        // 优惠券限制条件
        helper.setText(R.id.mTv_Price, "满" + item.getStart_money() + "可用");
        // 优惠券描述信息
        helper.setText(R.id.tv_msg, item.getDescription());
        // 优惠券时间
        helper.setText(R.id.tv_time,
                TimeUtil.getFormatTime(Long.valueOf(item.getStart_time()) * 1000, "yyyy.MM.dd") + "-" +
                        TimeUtil.getFormatTime(Long.valueOf(item.getEnd_time()) * 1000, "yyyy.MM.dd"));
        // 加点击事件
        helper.addOnClickListener(R.id.ll_head);
        // 获取优惠券完成度; a total of 0 counts as 1, so the division cannot fail.
        ((ArcProgress) helper.getView(R.id.ap_pro)).setProgress(Integer.parseInt(item.getReceived_amount()) * 100 / Math.max(1, Integer.parseInt(item.getTotal_amount())));
    }
}
