/*
 * Wraps safety card data for printing. The data is fixed at construction and returned by getData,
 * while setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SafetyCardEty;

public class OrderSafetyCardPrintEvent implements IPrintEvent {

    private SafetyCardEty data;

    public OrderSafetyCardPrintEvent(SafetyCardEty data) {
        this.data = data;
    }

    public SafetyCardEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
