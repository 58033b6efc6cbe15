/*
 * Gives a ViewPager a fixed list of fragments, one page per list entry. Each page's tab title
 * comes from the same index of a title array.
 */
package com.dorvelia.onlyde.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvelia.fz_tools.ui.BaseFragment;

import java.util.List;

/**
 * A detail screen's pages with their tab titles; the goods page's by default.
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final String[] titles;

    /**
     * Uses the three titles 商品, 详情 and 评价, so a list longer than three would fail on the fourth
     * title.
     */
    public GoodsPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        this(fm, fragments, new String[]{"商品", "详情", "评价"});
    }

    /**
     * The list and array are stored as given. titles needs at least one entry per fragment, since
     * getPageTitle indexes it by position.
     */
    public GoodsPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so titles beyond its size are never
        // asked for.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
