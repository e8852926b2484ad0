/*
 * Reminder event for an order. The order goes to the IPrintEvent4Order constructor, an integer
 * type is kept for getType, and the setPrinter override stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent4Order;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class ReminderPrintEvent extends IPrintEvent4Order {

    private int type;

    public ReminderPrintEvent(Order order, int type) {
        super(order);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
