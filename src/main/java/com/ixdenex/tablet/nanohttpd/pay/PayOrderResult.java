/*
 * Offers three constructors: an empty one for filling by setters, one taking the result and
 * message, and one that also takes the related Order. The empty form leaves result false, and
 * every form except the three-argument one leaves order null.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import calsavel.bean.Order;

/**
 * 主机本地服务对订单/支付操作的应答：是否成功、提示（或 JSON 数据）及相关订单
 */
public class PayOrderResult {

    private boolean result;
    private String message;
    private Order order;

    public PayOrderResult() {
    }

    /**
     * Leaves order null, so callers must check it before use; use the three-argument form when an
     * order belongs with the reply.
     */
    public PayOrderResult(boolean result, String message) {
        this.result = result;
        this.message = message;
    }

    public PayOrderResult(boolean result, String message, Order order) {
        this.result = result;
        this.message = message;
        this.order = order;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
