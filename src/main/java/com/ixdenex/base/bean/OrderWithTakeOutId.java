/*
 * Pairs an Order with a takeout order id string so the two travel together. The constructor and
 * the setters store the references as given, with no null checks.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Order;

public class OrderWithTakeOutId {
    private Order order;
    private String takeoutOrderId;

    public OrderWithTakeOutId(Order order, String takeoutOrderId) {
        this.order = order;
        this.takeoutOrderId = takeoutOrderId;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getTakeoutOrderId() {
        return takeoutOrderId;
    }

    public void setTakeoutOrderId(String takeoutOrderId) {
        this.takeoutOrderId = takeoutOrderId;
    }
}
