/*
 * Carries inbound statistics data for printing. The constructor fixes the data and getData returns
 * that same reference, while setPrinter ignores its argument and keeps no printer on this event.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.InboundStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class InboundStatisticsPrintEvent implements IPrintEvent {
    private InboundStatisticsPrintEty data;

    public InboundStatisticsPrintEvent(InboundStatisticsPrintEty data) {
        this.data = data;
    }

    public InboundStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
