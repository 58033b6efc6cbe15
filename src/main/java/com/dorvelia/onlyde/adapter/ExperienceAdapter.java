/*
 * Shows each experience store only as a thumbnail in the fixed item_home_horizontal_img layout,
 * with img_zhanwei1 shown if loading fails.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExperienceAdapter extends BaseQuickAdapter<ExperienceStoreEntity, BaseViewHolder> {
    public ExperienceAdapter() {
        super(R.layout.item_home_horizontal_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceStoreEntity item) {
        Glide.with(mContext).load(item.getThumb()).error(R.mipmap.img_zhanwei1).into((ImageView) helper.getView(R.id.iv_img));
    }
}
