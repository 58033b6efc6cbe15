/*
 * Shows vote entries as image-only cards in item_home_vote_img. Each picture is loaded with Glide,
 * with img_zhanwei1 shown when loading fails.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.VoteEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @function 名人豆投票
 */

public class VoteAdapter extends BaseQuickAdapter<VoteEntity, BaseViewHolder> {
    public VoteAdapter() {
        super(R.layout.item_home_vote_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteEntity item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getPicture()).error(R.mipmap.img_zhanwei1).into(imageView);
    }
}
