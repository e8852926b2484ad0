/*
 * Holds a property statistics payload for printing. The constructor fixes the payload and getData
 * returns that reference, while setPrinter ignores the printer argument and stores nothing here.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.PropertyStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class PropertyStatisticsPrintEvent implements IPrintEvent {
    private PropertyStatisticsPrintEty data;

    public PropertyStatisticsPrintEvent(PropertyStatisticsPrintEty data) {
        this.data = data;
    }

    public PropertyStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
