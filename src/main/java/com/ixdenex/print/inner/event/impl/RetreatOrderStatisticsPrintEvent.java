/*
 * Wraps one RetreatOrderStatisticsPrintEty as an IPrintEvent. The constructor fixes the payload
 * and getData returns that same reference, while setPrinter ignores its argument, so the event
 * holds no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.RetreatOrderStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class RetreatOrderStatisticsPrintEvent implements IPrintEvent {

    private RetreatOrderStatisticsPrintEty data;

    public RetreatOrderStatisticsPrintEvent(RetreatOrderStatisticsPrintEty data){
        this.data = data;
    }

    public RetreatOrderStatisticsPrintEty getData(){
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
