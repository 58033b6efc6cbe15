/*
 * Shows news categories as rows of a category name and its thumbnail. The constructors pass the
 * layout and data straight to BaseQuickAdapter.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.TopicNewsEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @function 最新快报适配器
 */

public class TopNewsAdapter extends BaseQuickAdapter<TopicNewsEntity.TopNewsBean, BaseViewHolder>{
    public TopNewsAdapter(int layoutResId, List<TopicNewsEntity.TopNewsBean> data) {
        super(layoutResId, data);
    }

    public TopNewsAdapter(List<TopicNewsEntity.TopNewsBean> data) {
        super(data);
    }

    public TopNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicNewsEntity.TopNewsBean item) {
        helper.setText(R.id.tv_title,item.getCategory_name());
        helper.getLayoutPosition();
        getHeaderLayoutCount();
        // The thumbnail URL goes to Glide unchanged, unlike OrderGoodsListAdapter, which routes
        // its URL through LoadImg.addHttps. No error image is set here.
        Glide.with(mContext).load(item.getCategory_thumb()).into((ImageView) helper.getView(R.id.iv_img));

    }
}
