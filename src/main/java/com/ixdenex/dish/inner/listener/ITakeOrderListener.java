package com.ixdenex.dish.inner.listener;

import calsavel.bean.Order;

/**
 * description ：接受主单接口
 */
public interface ITakeOrderListener {

    /**
     * 是否接受主单
     * @param isTakeOrder
     */
    void onLoadTakeOrder(Order isTakeOrder);
}
