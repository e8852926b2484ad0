/*
 * Wraps a batch statistics payload for printing. The payload is fixed at construction and getData
 * returns it as given, while setPrinter stores nothing, so this event carries no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.BatchStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class BatchStatisticsPrintEvent implements IPrintEvent {

    private BatchStatisticsPrintEty data;

    public BatchStatisticsPrintEvent(BatchStatisticsPrintEty data) {
        this.data = data;
    }

    public BatchStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
