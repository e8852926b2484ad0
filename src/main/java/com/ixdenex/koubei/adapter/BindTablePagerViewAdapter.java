/*
 * Builds one BindTableGridViewKoubei page per DiningArea in the given list, passing the area's
 * uid, and uses the area's name as the tab title; the page count follows the list's current size.
 */
package com.ixdenex.koubei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixdenex.koubei.ui.table.BindTableGridViewKoubei;

import calsavel.bean.DiningArea;

import java.util.List;

public class BindTablePagerViewAdapter extends FragmentPagerAdapter {
    private List<DiningArea> dataList = null;

    public BindTablePagerViewAdapter(FragmentManager fm, List<DiningArea> list) {
        super(fm);
        dataList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes the list directly, so it must stay below getCount().
        return BindTableGridViewKoubei.newInstance(dataList.get(position).getUid());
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
