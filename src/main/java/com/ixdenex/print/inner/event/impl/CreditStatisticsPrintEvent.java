/*
 * Wraps credit statistics data for printing. The data is set once at construction and read back
 * through getData, and setPrinter keeps no printer on this event.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.CreditStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class CreditStatisticsPrintEvent implements IPrintEvent {
    private CreditStatisticsPrintEty data;



    public CreditStatisticsPrintEvent(CreditStatisticsPrintEty data) {
        this.data = data;
    }

    public CreditStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
