/*
 * Feeds a ViewPager with fragments and tab titles, taken by index from two parallel lists that are
 * kept by reference. Only the fragment list decides the page count.
 */
package com.ixdenex.base.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 Fragment 适配器：页面与标题一一对应
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // A null fragment list means zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is null or shorter than fragments, the missing positions get a null title
        // instead of an exception.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
