/*
 * Holds the main page's tab fragments and titles in two parallel lists that setFragments replaces
 * as a whole. Per-instance item ids together with POSITION_NONE make the pager drop every old page
 * and create the new ones after each replacement.
 */
package com.ixdenex.tablet.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页各页签的页面适配器；页签重建时（setFragments 后重新 setAdapter）用新的页面实例
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are copied, so later changes to the caller's lists have no effect until the next
     * call. titles may be shorter than fragments.
     */
    public void setFragments(List<Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 以页面实例区分，重建后的页面不会被当作已添加的旧页面复用
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every existing page as gone, so after notifyDataSetChanged the ViewPager
        // destroys and re-instantiates all pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null instead of throwing; for example, 3 fragments with 2 titles
        // leave the third tab untitled.
        return position < titles.size() ? titles.get(position) : null;
    }
}
