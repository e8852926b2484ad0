/*
 * Wraps one TakeOutStatisticsPrintEty as an IPrintEvent. The constructor fixes the payload,
 * getData returns it, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.TakeOutStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class TakeOutStatisticsPrintEvent implements IPrintEvent {

    private TakeOutStatisticsPrintEty data;

    public TakeOutStatisticsPrintEvent(TakeOutStatisticsPrintEty data){
        this.data = data;
    }

    public TakeOutStatisticsPrintEty getData(){
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
