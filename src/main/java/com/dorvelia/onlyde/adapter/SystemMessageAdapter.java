/*
 * Lists system messages in item_system_message rows, each showing its creation time and content
 * text, with both setText calls chained on the same holder.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.MyMessageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SystemMessageAdapter extends BaseQuickAdapter<MyMessageEntity, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageEntity item) {
        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_title, item.getContent());
    }
}
