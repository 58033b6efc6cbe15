package com.dorvelia.onlyde.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvelia.fz_tools.ui.BaseFragment;

import java.util.List;

/**
 * The detail screen's pages, with their tab titles.
 */
public class VotePagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"详情","评论"};
    private final List<BaseFragment> fragments;

    public VotePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
