/*
 * Wraps one TimeIntervalStatisticsPrintEty as an IPrintEvent. The payload is fixed by the
 * constructor and read through getData, and setPrinter stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.TimeIntervalStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class TimeIntervalStatisticsPrintEvent implements IPrintEvent {

    private TimeIntervalStatisticsPrintEty data;

    public TimeIntervalStatisticsPrintEvent(TimeIntervalStatisticsPrintEty data){
        this.data = data;
    }

    public TimeIntervalStatisticsPrintEty getData(){
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
