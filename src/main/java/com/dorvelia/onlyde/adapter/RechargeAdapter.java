/*
 * Binds each finance record into a row showing its type name, decrease amount, increase amount and
 * creation time. The caller's layout must contain the name, tv_money, money and tv_time views.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.FinanceDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeAdapter extends BaseQuickAdapter<FinanceDetail, BaseViewHolder>{
    public RechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceDetail item) {
        item.getType();
        helper.setText(R.id.name,item.getType_name());
        helper.setText(R.id.tv_money,item.getDecrease());
        helper.setText(R.id.money,item.getIncrease());
        helper.setText(R.id.tv_time,item.getCreateTime());


    }
}
