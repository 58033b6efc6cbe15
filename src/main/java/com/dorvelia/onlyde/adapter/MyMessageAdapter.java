/*
 * Binds a message row with a goods thumbnail, title, content and creation time. img_tu is shown
 * when the thumbnail fails to load. The three constructors pass a layout, data or both straight to
 * the base adapter.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.MyMessageEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageEntity, BaseViewHolder> {
    public MyMessageAdapter(int layoutResId, List<MyMessageEntity> data) {
        super(layoutResId, data);
    }

    public MyMessageAdapter(List<MyMessageEntity> data) {
        super(data);
    }

    public MyMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageEntity item) {
        Glide.with(mContext).load(item.getGoods_thumb())
                .error(R.mipmap.img_tu)
                .into(((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The creation time is shown exactly as the entity's string, with no seconds-to-date
        // formatting like the coupon adapters use.
        helper.setText(R.id.tv_create_time, item.getCreate_time());
    }
}
