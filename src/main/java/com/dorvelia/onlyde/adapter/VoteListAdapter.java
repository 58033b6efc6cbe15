/*
 * Binds vote candidates into item_vote_goods rows with avatar, name, number, vote count and
 * declaration text.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.VoteListEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @function 名人豆投票适配器
 */

public class VoteListAdapter extends BaseQuickAdapter<VoteListEntity, BaseViewHolder> {

    private int dig;
    private VoteListEntity voteListEntity;

    public VoteListAdapter() {
        super(R.layout.item_vote_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListEntity item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // img_shangpin is shown only when the avatar fails to load.
        Glide.with(mContext).load(item.getAvatar()).error(R.mipmap.img_shangpin).into(imageView);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.iv_num, String.format(item.getNumber()+"号"));
        // The vote count fills %s, and the declaration passes through getSizeSpanSpToPx with 12 as
        // its size argument.
        helper.setText(R.id.tv_praise, String.format("%s票", item.getDigg_number()))
                .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext,
                        item.getDeclaration(), 12));
        // Registers digbtn so its clicks reach the item-child click listener that the owning
        // screen sets on this adapter, along with the row position.
        helper.addOnClickListener(R.id.digbtn);
    }
}
