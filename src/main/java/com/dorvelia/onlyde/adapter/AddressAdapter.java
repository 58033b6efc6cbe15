/*
 * Binds address entities to rows: consignee, mobile and address text, plus a tag view whose
 * selected state marks the default address (is_default equal to 1).
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter(int layoutResId, List<AddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // 判断是否默认地址
        if (item.getIs_default() == 1) {
            helper.getView(R.id.rb_tag).setSelected(true);
        } else {
            helper.getView(R.id.rb_tag).setSelected(false);
        }
        // Clicks on the tag go to the adapter's child-click listener rather than the row click
        // listener.
        helper.addOnClickListener(R.id.rb_tag);
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
