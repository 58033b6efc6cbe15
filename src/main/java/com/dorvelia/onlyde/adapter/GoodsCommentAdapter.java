/*
 * Shows one product comment per list row: the user name run through StrUtil.encryptUserName, the
 * comment text, a formatted post time and a star rating.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.CommentGoodsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentGoodsEntity, BaseViewHolder> {
    public GoodsCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentGoodsEntity item) {
        // getAddTime is a count of seconds held as text, and multiplying by 1000 gives the
        // milliseconds TimeUtil expects: "1700000000" becomes 1700000000000. Long.valueOf throws
        // NumberFormatException on text that is not a number.
        helper.setText(R.id.tv_name, StrUtil.encryptUserName(item.getUserName()))
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtil.getFormatTime(Long.valueOf(item.getAddTime()) * 1000, "yyyy-MM-dd HH:mm"));
        // The rank string is parsed as a float, so "4" fills four stars. Text that is not a number
        // throws.
        helper.setRating(R.id.rb_rank, Float.valueOf(item.getCommentRank()));
    }
}
