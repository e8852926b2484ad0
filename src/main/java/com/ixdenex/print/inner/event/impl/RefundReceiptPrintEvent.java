/*
 * Holds the order for a refund receipt. It implements IPrintEvent directly, so it has no setOrder,
 * and its setPrinter keeps nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class RefundReceiptPrintEvent implements IPrintEvent {


    private Order order;


    public RefundReceiptPrintEvent(Order order){
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
