/*
 * Wraps a classify statistics payload for printing. The payload is set once in the constructor and
 * returned by getData, and setPrinter ignores its argument, so no printer is held here.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.ClassifyStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class ClassifyStatisticsPrintEvent implements IPrintEvent {
    private ClassifyStatisticsPrintEty data;

    public ClassifyStatisticsPrintEvent(ClassifyStatisticsPrintEty data) {
        this.data = data;
    }

    public ClassifyStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
