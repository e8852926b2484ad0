/*
 * Holds an Order and an OrderOuter for an IOrderPrintEvent, both supplied only by the constructor.
 * setOrder leaves the stored order unchanged, so getOrder always returns the constructor's
 * argument, and setPrinter stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IOrderPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public class TakeOutOrderPrintEvent extends IOrderPrintEvent {
    private Order order;
    private OrderOuter orderOuter;
    public TakeOutOrderPrintEvent(Order order, OrderOuter orderOuter){
        this.order = order;
        this.orderOuter = orderOuter;
    }


    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void setOrder(Order order) {

    }

    public OrderOuter getOrderOuter() {
        return orderOuter;
    }

}
