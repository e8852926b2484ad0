/*
 * Posts the current items and prices on the EventBus under the tag REFRESH_VICE_SCREEN_ORDER so a
 * subscriber can refresh the secondary screen. Posting is gated by two stored settings.
 */
package com.ixdenex.base.common.utils;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Description:副屏帮助类
 */

public class ViceScreenUtil {
    /**
     *  副屏刷新订单
     * @param items
     * @param totalPrice
     */
    public static void viceScreenRefreshOrder(List<Item> items,double totalPrice) {
        boolean showViceScreen = SpUtil.getBoolean("VICE_SCREEN_SHOW");
        int showViceScreenContent = SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT");
        boolean isShow = false; //是否发送
        //仅当副屏显示内容为 1 或 2 时发送
        if (showViceScreenContent == 1
                || showViceScreenContent == 2){
            isShow = true;
        }
        // Both conditions must hold. Example: the switch on with a content setting of 3 posts
        // nothing.
        if (showViceScreen && isShow){
            Order order = new Order();
            order.setOriginalPrice(PriceHelper.getOrderOriginalPrice(items));
            order.setOriginalTotalPrice(totalPrice);
            order.setItems(items);
            EventBus.getDefault().post(order,"REFRESH_VICE_SCREEN_ORDER");
        }
    }
}
