/*
 * Declares the callbacks a takeout box screen gives its presenter: list refreshes, order detail
 * display, button visibility and styling, and the dialogs it can open.
 */
package com.ixdenex.waimai.inner.box.view;

import calsavel.bean.Item;
import calsavel.bean.OrderOuter;

import java.util.List;

public interface IBoxTakeoutView {
    void ifOpenWaimai(boolean isOpenWaimai);

    void onLoadShopInfo(boolean open);

    void showOneButton();

    void showCancelOrderDialog();

    void refreshOrderList(List<OrderOuter> orderOuters);

    void autoRefreshAnimationOnly();

    /**
     * isAll goes to the view together with the resulting orders so it can report an all-orders
     * batch result differently.
     */
    void onLoadBatchReceiverOrderResult(List<OrderOuter> orders,boolean isAll);

    /**
     * The only member that returns data, giving a caller the list the screen currently shows.
     */
    List<OrderOuter> getOrderList();

    void refreshItemList(List<Item> items);

    /**
     * index is a position in the list the screen shows.
     */
    void removeOrder(int index);

    void clearOrderListSelected();
    void clearOrderDetailInfo();

    void showThreeButton();

    void hiddenThreeButton();
    void hiddeOneButton();

    void changeButtonStyle();

    void clearButtonStyle();

    void hideRefresh();

    void setOrderDetailInfo(OrderOuter orderOuter);

    void showCancelDialog();
    void showSendTypeDialog();

    void showSendPhoneDialog();

    void showLoadingDialog();

    void dismissLoadingDialog();
}
