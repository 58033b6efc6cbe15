/*
 * Binds comments with the user name passed through StrUtil.encryptUserName, the content and a
 * formatted time, and hides the rating bar on every row.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.VoteCommentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description: 评论列表适配器
 */
public class VoteCommentAdapter extends BaseQuickAdapter<VoteCommentEntity, BaseViewHolder> {
    public VoteCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteCommentEntity item) {
        // add_time is parsed as whole seconds and scaled to milliseconds, so "60" becomes 60000. A
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.tv_name, StrUtil.encryptUserName(item.getUser_name()))
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_time, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time()) * 1000, "yyyy-MM-dd HH:mm"));
        helper.setVisible(R.id.rb_rank, false);
    }
}
