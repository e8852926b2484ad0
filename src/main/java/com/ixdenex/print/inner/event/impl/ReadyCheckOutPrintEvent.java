/*
 * Pre-checkout print event holding an order. The constructor's order sits in a private field that
 * hides the inherited protected one, and getOrder returns it; setOrder and setPrinter change no
 * state.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IOrderPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class ReadyCheckOutPrintEvent extends IOrderPrintEvent {

    private Order order;

    public ReadyCheckOutPrintEvent(Order order) {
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
