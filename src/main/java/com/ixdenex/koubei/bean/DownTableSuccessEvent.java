/*
 * Immutable pairing of a toast message with an Order, both set once in the constructor and read
 * back through getters.
 */
package com.ixdenex.koubei.bean;

import calsavel.bean.Order;

public class DownTableSuccessEvent {
    private String toast;
    private Order order;
    public DownTableSuccessEvent(String toast, Order order){
        this.toast = toast;
        this.order = order;
    }

    public String getToast() {
        return toast;
    }

    public Order getOrder() {
        return order;
    }
}
