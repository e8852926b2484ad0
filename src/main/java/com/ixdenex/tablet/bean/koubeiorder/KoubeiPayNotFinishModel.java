/*
 * Wraps the reply that lists a shop's paid but unsettled Koubei orders: success and msg give the
 * outcome, and orders holds one entry per order. Until set, orders is null, not an empty list.
 */
package com.ixdenex.tablet.bean.koubeiorder;

import java.util.List;

/**
 * 查询门店已支付未结账的口碑订单的应答
 */
public class KoubeiPayNotFinishModel {

    private boolean success;
    private String msg;
    private List<OrdersBean> orders;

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

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Carries only the order number; this nested OrdersBean is a separate type from
     * KoubeiOrderBean.OrdersBean.
     */
    public static class OrdersBean {

        private String orderNum;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}
