/*
 * View callback for order taking: receives store and pre-order lists, and bind-table, delete and
 * retire outcomes as flag plus message.
 */
package com.ixdenex.dish.inner.view;

import calsavel.bean.Order;

import java.util.List;

public interface ITakeOrderView {

    void onLoadStoreOrder(List<Order> storeOrderList);

    void onLoadPreOrder(List<Order> preOrderList);

    void onLoadBindTableResult(boolean isSuccess, String message);

    void onLoadDeleteResult(boolean isSuccess, String message);

    void onLoadRetireResult(boolean isSuccess, String message);
}
