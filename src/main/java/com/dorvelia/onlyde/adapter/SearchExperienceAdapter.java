/*
 * Shows experience-store search results as rows of a thumbnail and a title. The three constructors
 * pass the layout and data to BaseQuickAdapter unchanged; the list-only one passes no layout id.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 线下体验馆搜索适配器
 */

public class SearchExperienceAdapter extends BaseQuickAdapter<ExperienceStoreEntity, BaseViewHolder> {
    public SearchExperienceAdapter(int layoutResId, List<ExperienceStoreEntity> data) {
        super(layoutResId, data);
    }

    public SearchExperienceAdapter(List<ExperienceStoreEntity> data) {
        super(data);
    }

    public SearchExperienceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceStoreEntity item) {
        // When the thumbnail fails to load, Glide shows img_dwy instead. No placeholder is set
        // while loading.
        Glide.with(mContext).load(item.getThumb()).error(R.mipmap.img_dwy).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
