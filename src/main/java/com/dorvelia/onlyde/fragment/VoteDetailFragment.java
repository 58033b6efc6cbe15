/*
 * Fills the vote page's detail tab from one VoteDetailEntity. Butter Knife binds the five view
 * fields in initView, and setUiData writes the entity into them. setUiData reads those fields, so
 * it works only after initView has bound them.
 */
package com.dorvelia.onlyde.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.VoteDetailEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The vote page's first tab: the player's picture, name, number, votes and declaration.
 */
public class VoteDetailFragment extends BaseVoteFragment {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_digg_number)
    TextView mTvDiggNumber;
    @BindView(R.id.tv_declaration)
    TextView mTvDeclaration;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves adding the view to the container to the caller. The container still
        // supplies the layout params.
        return inflater.inflate(R.layout.fragment_vote_detail, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    void setUiData(VoteDetailEntity entity) {
        // If the avatar fails to load, Glide shows img_tu instead.
        Glide.with(mContext).load(entity.getAvatar()).error(R.mipmap.img_tu).into(mIvAvatar);
        mTvName.setText(entity.getName());
        // The number gets a 号 suffix and the vote count a 票 suffix, so a number of 7 shows as 7号.
        mTvNumber.setText(entity.getNumber() + "号");
        mTvDiggNumber.setText(entity.getDigg_number() + "票");
        mTvDeclaration.setText(entity.getDeclaration());
    }
}
