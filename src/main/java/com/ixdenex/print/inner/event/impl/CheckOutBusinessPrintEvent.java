/*
 * Checkout print event built around an order. The constructor's order is kept in a private field
 * that hides the inherited protected one, and getOrder reads that private field; setOrder and
 * setPrinter change nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IOrderPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class CheckOutBusinessPrintEvent extends IOrderPrintEvent {

    private Order order;

    public CheckOutBusinessPrintEvent (Order order) {
        this.order = order;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void setOrder(Order order) {

    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
