/*
 * Pairs an Order with an OrderOuter as an IPrintEvent. Both are fixed by the constructor without
 * null checks and read back through getOrder and getOrderOuter, while setPrinter keeps nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public class StatementOrderPrintEvent implements IPrintEvent {
    private Order order;
    private OrderOuter orderOuter;

    public StatementOrderPrintEvent(Order order, OrderOuter orderOuter){
        this.order = order;
        this.orderOuter = orderOuter;
    }

    public Order getOrder() {
        return order;
    }

    public OrderOuter getOrderOuter(){
        return orderOuter;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }

}
