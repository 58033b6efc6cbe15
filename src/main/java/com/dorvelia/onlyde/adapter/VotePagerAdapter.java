package com.dorvelia.onlyde.adapter;

import android.support.v4.app.FragmentManager;

import com.dorvelia.fz_tools.ui.BaseFragment;

import java.util.List;

/**
 * The vote page's tabs: the player's details and the comments.
 */
public class VotePagerAdapter extends GoodsPagerAdapter {

    public VotePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments, new String[]{"详情", "评论"});
    }
}
