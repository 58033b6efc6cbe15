/*
 * Binds the user's coupons with the same amount, rule and expiry text as MerchantListAdapter. It
 * also picks one of two labels by comparing the amount to the threshold. The status and expired
 * flags pick the button text and background. Only coupons that are usable register the button
 * click with the adapter.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.MyCouponEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

    public MyCouponAdapter(int layoutResId, List<MyCouponEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        helper.setText(R.id.tv_monry, item.getMoney());
        helper.setText(R.id.tv_rule, "满" + item.getStart_money() + "可抵" + item.getMoney() + "元");
        // Both values are scaled by 100 and truncated toward zero, so they compare as whole
        // hundredths. Money "10" gives 1000 and start "100" gives 10000, and since 1000 < 10000,
        // tv_class shows. An amount at or above the threshold shows tv_class1. parseFloat throws
        // on null or on text that is not a number.
        Integer i=Float.valueOf(Float.parseFloat(item.getMoney())*100).intValue();
        Integer j=Float.valueOf(Float.parseFloat(item.getStart_money())*100).intValue();
        if(i<j){
            helper.setVisible(R.id.tv_class,true);
            helper.setVisible(R.id.tv_class1,false);
        }else{
            helper.setVisible(R.id.tv_class1,true);
            helper.setVisible(R.id.tv_class,false);
        }
        helper.setText(R.id.goods_name, item.getDescription());
        helper.setText(R.id.goods_end_time, "到期时间：" + TimeUtil.getFormatTime(Long.valueOf(item.getEnd_time()) * 1000, "yyyy.MM.dd"));
        // The flags are compared as the strings "0" and "1". Status "0" with expired "0" means
        // usable. Status "1" means used, whatever expired says. Expired "1" with status "0" means
        // expired. Any other combination changes neither the button text nor the background. A
        // null flag throws NullPointerException.
        if(item.getStatus().equals("0")&&item.getExpired().equals("0")){
            // Only this branch registers the child click, so the adapter's child-click listener
            // fires only for usable coupons.
            helper.addOnClickListener(R.id.btn_detil);
            helper.setText(R.id.btn_detil,"立即使用");
            helper.setBackgroundRes(R.id.ll_money,R.mipmap.chengse);
        }else if(item.getStatus().equals("1")){
            helper.setText(R.id.btn_detil,"已使用");
            helper.setBackgroundRes(R.id.ll_money,R.mipmap.huise);
        }else if(item.getExpired().equals("1")&&item.getStatus().equals("0")){
            helper.setText(R.id.btn_detil,"已过期");
            helper.setBackgroundRes(R.id.ll_money,R.mipmap.huise);
        }
    }
}
