/*
 * Pairs an order with an integer isPrint flag. It implements no interface, so it has no printer
 * setter, and both values stay mutable through their setters.
 */
package com.ixdenex.print.inner.event.impl;

import calsavel.bean.Order;

public class KoubeiKitchenPrintEvent {

    private Order order;

    private int isPrint;

    public KoubeiKitchenPrintEvent(Order order, int isPrint){
        this.order = order;
        this.isPrint = isPrint;
    }
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

}
