/*
 * Lists friends with their name, phone number and total spending, each prefixed by a fixed label.
 * The caller's layout must contain name, tv_money and money, and the total is followed by the unit
 * suffix.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.UsersInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TotalAmountAdapter extends BaseQuickAdapter<UsersInfoEntity,BaseViewHolder>{
    public TotalAmountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsersInfoEntity item) {
        helper.setText(R.id.name,"好友姓名："+item.getConsignee());
        helper.setText(R.id.tv_money,"联系方式："+item.getMobile_phone());
        helper.setText(R.id.money,"共计消费"+item.getTotal_amount()+"金豆");


    }
}
