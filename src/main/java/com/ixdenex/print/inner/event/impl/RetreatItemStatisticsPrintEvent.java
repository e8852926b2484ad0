/*
 * Wraps statistics data for retreated items for printing. The data is fixed at construction and
 * returned by getData as the same reference, while setPrinter ignores its argument and stores no
 * printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.RetreatItemStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class RetreatItemStatisticsPrintEvent implements IPrintEvent {


    private RetreatItemStatisticsPrintEty data;

    public RetreatItemStatisticsPrintEvent(RetreatItemStatisticsPrintEty data) {
        this.data = data;
    }

    public RetreatItemStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
