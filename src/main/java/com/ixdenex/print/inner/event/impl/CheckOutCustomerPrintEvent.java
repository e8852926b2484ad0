/*
 * Customer checkout print event holding an order. The order passed in is kept in a private field
 * that hides the inherited one and is returned by getOrder; setOrder and setPrinter leave state
 * untouched.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IOrderPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class CheckOutCustomerPrintEvent extends IOrderPrintEvent {

    private Order order;

    public CheckOutCustomerPrintEvent(Order order) {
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
