/*
 * A pager with one BindTableFragment per dining area, using area names as page titles. Each page
 * is built from the area's uid plus the shared tableUid and sourceType. The current selection
 * listener is attached to each fragment when it is created.
 */
package com.ixdenex.dish.inner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixdenex.dish.inner.fragment.BindTableFragment;
import com.ixdenex.dish.inner.listener.ISelectTableListener;

import calsavel.bean.DiningArea;

import java.util.List;

/**
 *
 *  更换桌台viewpager
 */

public class BindTablePagerAdapter extends FragmentPagerAdapter {

    private List<DiningArea> dataList;
    private ISelectTableListener selectTableListener;
    /**
     * Passed unchanged to every page, together with sourceType.
     */
    private String tableUid;
    private int sourceType;

    public BindTablePagerAdapter(FragmentManager fm, List<DiningArea> dataList, String tableUid, int sourceType) {
        super(fm);
        this.dataList = dataList;
        this.tableUid = tableUid;
        this.sourceType = sourceType;
    }

    /**
     * FragmentPagerAdapter reuses fragments it has already created, so this must be set before the
     * pages are first built to reach all of them.
     */
    public void setISelectTableListener(ISelectTableListener selectTableListener) {
        this.selectTableListener = selectTableListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Page position maps directly to the index in dataList: page 0 shows the first area's
        // tables.
        BindTableFragment fragment = BindTableFragment.newInstance(dataList.get(position).getUid(), sourceType, tableUid);
        fragment.setISelectTableListener(selectTableListener);
        return fragment;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getName();
    }
}
