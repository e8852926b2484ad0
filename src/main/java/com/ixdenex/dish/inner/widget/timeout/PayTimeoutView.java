package com.ixdenex.dish.inner.widget.timeout;

import calsavel.bean.Order;

/**
 * Receives the result of a timeout payment re-check.
 */
public interface PayTimeoutView {
    /**
     * 查询订单之后的回调
     * @param order         订单  可能为空
     * @param errorMsg      提示信息
     */
    void onLoadOrder(Order order, String errorMsg);
}
