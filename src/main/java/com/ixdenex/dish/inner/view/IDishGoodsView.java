/*
 * Callback for the goods screen. It receives goods lists with a reset flag, sort categories,
 * search data and results, items to add to the cart, lock results with a sync flag, and a map of
 * goods lists keyed by long ids. It also shows and hides a loading dialog and messages.
 */
package com.ixdenex.dish.inner.view;

import android.util.LongSparseArray;

import com.ixdenex.base.bean.Assortment;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.Item;

import java.util.List;

/**
 * 商品数据接口回调
 */
public interface IDishGoodsView {
    void onLoadGoodsList(List<CurrentPromotion> list, boolean isReset);

    void onLoadSortList(List<Assortment> list);

    void showLoadDialog(String msg);

    void hideLoadDialog();

    void showMessage(String msg);

    void initSearchData(List<CurrentPromotion> allItems);

    void onLoadSearchGoodsList(List<CurrentPromotion> searthGoodsList);

    /**
     * 添加购物车
     */
    void onLoadAddCart(Item item);

    /**
     * 加载锁定可退信息
     */
    void onLoadLockResult(CurrentPromotion currentPromotion, int SyncServiceFlag);

    void refreshByOrderFirstEntry();

    /**
     * 换单加载map
     */
    void onLoadMap(LongSparseArray<List<CurrentPromotion>> originMap);
}
