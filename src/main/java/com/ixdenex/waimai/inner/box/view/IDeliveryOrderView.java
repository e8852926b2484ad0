/*
 * Callbacks through which DeliveryOrderPresenter fills the filter lists, shows loaded orders and
 * reports completed deliveries.
 */
package com.ixdenex.waimai.inner.box.view;

import calsavel.bean.OrderOuter;

import java.util.List;

public interface IDeliveryOrderView {

    void onLoadDeliveryStateList(List<Integer> deliveryStateList);

    void onLoadPrintStateList(List<Integer> printStateList);

    /**
     * A null argument means the query failed.
     */
    void onLoadDeliveryOrder(List<OrderOuter> orderOuters);

    void onLoadCompleteDelivery();

}
