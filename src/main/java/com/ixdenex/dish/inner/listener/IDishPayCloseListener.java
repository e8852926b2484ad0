package com.ixdenex.dish.inner.listener;

import calsavel.bean.Order;

/**
 * description ：关闭结算监听接口
 */
public interface IDishPayCloseListener {

    /**
     * 关闭结算页面，
     * @param order 本地存储订单
     */
    void onDishPayCloseListener(Order order);

}
