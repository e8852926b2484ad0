/*
 * Wraps the reply to a single-order lookup: success and msg give the outcome, and order holds the
 * returned order as a KoubeiOrderBean.OrdersBean. Until set, success is false and order is null.
 */
package com.ixdenex.tablet.bean.koubeiorder;

/**
 * 按订单号查询口碑订单的应答
 */
public class KoubeiOrderDetail {

    private boolean success;
    private String msg;
    private KoubeiOrderBean.OrdersBean order;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public KoubeiOrderBean.OrdersBean getOrder() {
        return order;
    }

    public void setOrder(KoubeiOrderBean.OrdersBean order) {
        this.order = order;
    }
}
