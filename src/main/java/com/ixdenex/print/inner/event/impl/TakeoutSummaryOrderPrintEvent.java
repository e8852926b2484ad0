/*
 * Wraps a single Order as an IPrintEvent. The order is set once in the constructor and read
 * through getOrder, and setPrinter stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class TakeoutSummaryOrderPrintEvent implements IPrintEvent {
    private Order order;

    public TakeoutSummaryOrderPrintEvent(Order order){
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }

}
