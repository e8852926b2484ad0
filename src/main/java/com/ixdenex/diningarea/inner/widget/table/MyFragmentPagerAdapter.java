/*
 * Feeds a pager with one TableFragment per dining area, in list order, titled with that area's
 * name. Each page receives the area's uid as its parent id, plus the shared first_diningarea
 * string and the mode held in type_movemerge.
 */
package com.ixdenex.diningarea.inner.widget.table;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import calsavel.bean.DiningArea;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<DiningArea> diningAreas;
    private String first_diningarea;
    private int type_movemerge;//1：表示并台

    public int getType_movemerge() {
        return type_movemerge;
    }

    /**
     * Read only when getItem creates a page, so set it before the pager asks for pages; pages
     * already created keep their old mode.
     */
    public void setType_movemerge(int type_movemerge) {
        this.type_movemerge = type_movemerge;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<DiningArea> diningAreas, String first_diningarea) {
        super(fm);
        this.diningAreas = diningAreas;
        this.first_diningarea = first_diningarea;
    }

    @Override
    public Fragment getItem(int position) {
        return TableFragment.newInstance(diningAreas.get(position).getUid(), first_diningarea, type_movemerge);
    }

    @Override
    public int getCount() {
        return diningAreas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = diningAreas.get(position).getName();
        return name;
    }

}
