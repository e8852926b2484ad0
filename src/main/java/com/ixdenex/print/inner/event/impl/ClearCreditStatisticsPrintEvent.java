/*
 * Carries clear-credit statistics data for printing. The data is fixed when the event is built and
 * getData returns the same reference, while setPrinter discards the printer it is given.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.ClearCreditStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class ClearCreditStatisticsPrintEvent implements IPrintEvent {

    private ClearCreditStatisticsPrintEty data;

    public ClearCreditStatisticsPrintEvent(ClearCreditStatisticsPrintEty data) {
        this.data = data;
    }

    public ClearCreditStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
