/*
 * Pages a ViewPager through goods categories, one page per entry in sortList, each page showing
 * that category's goods. goodsMap holds the goods lists keyed by category id. getItem only builds
 * a fresh fragment and gives it the add-goods listener. instantiateItem runs for every page that
 * is shown, whether the FragmentManager reuses an existing fragment or asks getItem for a new one.
 * Each time, it builds the filtered goods list for the page and records the fragment by position.
 * destroyItem removes that record, so getFragment sees only live pages.
 */
package com.ixdenex.dish.inner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.dish.inner.fragment.TemporaryDishGoodsFragment;
import com.ixdenex.dish.inner.listener.ITemporaryDishAddGoodsListener;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TemporaryDishTypeFragmentAdapter extends FragmentPagerAdapter {

    private List<Assortment> sortList = new ArrayList<>();
    /**
     * Goods lists keyed by category id, looked up with sortList.get(position).getId(); a position
     * and its category stay linked only while sortList keeps its order.
     */
    private LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();
    /**
     * Live page fragments by pager position, filled in instantiateItem and cleared in destroyItem.
     */
    private SparseArray<TemporaryDishGoodsFragment> mPageReferenceArray = new SparseArray<>();

    private final ITemporaryDishAddGoodsListener temporaryDishAddGoodsListener;

    public TemporaryDishTypeFragmentAdapter(FragmentManager fm, List<Assortment> sortList,
                                            LongSparseArray<List<CurrentPromotion>> goodsMap,
                                            ITemporaryDishAddGoodsListener temporaryDishAddGoodsListener) {
        super(fm);
        // Both collections are kept by reference, so the caller's later edits show up after
        // notifyDataSetChanged rebuilds the pages.
        this.sortList = sortList;
        this.goodsMap = goodsMap;
        this.temporaryDishAddGoodsListener = temporaryDishAddGoodsListener;
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentPagerAdapter calls this only when no fragment exists yet for the position,
        // so the goods list is set in instantiateItem instead, where reused fragments also get it.
        TemporaryDishGoodsFragment temporaryDishGoodsFragment = TemporaryDishGoodsFragment.newInstance();
        temporaryDishGoodsFragment.setTemporaryDishAddGoodsListener(temporaryDishAddGoodsListener);
        return temporaryDishGoodsFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment the FragmentManager already holds for this position, or one
        // made by getItem.
        TemporaryDishGoodsFragment fragment = (TemporaryDishGoodsFragment) super
                .instantiateItem(container, position);
        // Declared final so the anonymous subscriber can add to it.
        final List<CurrentPromotion> currentPromotionList = new ArrayList<>();
        // Only plain goods: no packages and no weighed goods
        Observable.from(goodsMap.get(sortList.get(position).getId()))
                .filter(new Func1<CurrentPromotion, Boolean>() {
                    @Override
                    public Boolean call(CurrentPromotion currentPromotion) {
                        // An item is kept only when both flags are 0. For example, is_package 1
                        // with is_weight 0 is dropped, and so is is_package 0 with is_weight 1.
                        return currentPromotion.getIs_package() == 0 &&
                                currentPromotion.getIs_weight() == 0;
                    }
                })
                .toList()
                .subscribe(new Action1<List<CurrentPromotion>>() {
                    @Override
                    public void call(List<CurrentPromotion> currentPromotions) {
                        // With no scheduler in the chain, from/filter/toList run on the calling
                        // thread, so the list is filled before setGoodsList below reads it.
                        currentPromotionList.addAll(currentPromotions);
                    }
                });
        fragment.setGoodsList(currentPromotionList);
        // Overwrites any earlier entry for this position, so the map holds the fragment just
        // returned.
        mPageReferenceArray.put(position, fragment);
        return fragment;
    }

    public TemporaryDishGoodsFragment getFragment(int position) {
        // Returns null for a position that is not currently instantiated.
        return mPageReferenceArray.get(position);
    }

    @Override
    public int getCount() {
        return sortList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sortList.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Without this, getFragment could hand back a fragment whose page was already torn down.
        mPageReferenceArray.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as changed makes notifyDataSetChanged drop and re-instantiate all
        // pages, so each one gets a newly filtered goods list from instantiateItem.
        return POSITION_NONE;
    }

}
