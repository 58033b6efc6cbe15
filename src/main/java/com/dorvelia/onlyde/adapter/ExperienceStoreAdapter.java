/*
 * Binds experience stores to a caller-chosen layout showing a title and a thumbnail. Unlike
 * ExperienceAdapter, it sets no error image.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExperienceStoreAdapter extends BaseQuickAdapter<ExperienceStoreEntity, BaseViewHolder> {

    /**
     * The given layout must contain tv_title and iv_img.
     */
    public ExperienceStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceStoreEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getThumb()).into(iv);
    }
}
