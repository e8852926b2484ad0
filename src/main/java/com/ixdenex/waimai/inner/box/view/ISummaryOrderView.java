/*
 * Callbacks through which SummaryOrderPresenter fills the summary screen's filters and item list.
 */
package com.ixdenex.waimai.inner.box.view;

import calsavel.bean.Item;
import calsavel.bean.SortPromotion;

import java.util.List;

public interface ISummaryOrderView {

    void onLoadDeliveryStateList(List<Integer> deliveryStateList);

    void onLoadGoodsSortList(List<SortPromotion> sortPromotionList);

    /**
     * A null argument means the query failed.
     */
    void onLoadSummaryOrderItem(List<Item> items);

}
