/*
 * Wraps lock-goods statistics data for printing. The data is assigned in the constructor and
 * returned unchanged by getData, and setPrinter discards the printer it receives, so none is held.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.LockGoodsStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class LockGoodsStatisticsPrintEvent implements IPrintEvent {


    private LockGoodsStatisticsPrintEty data;

    public LockGoodsStatisticsPrintEvent(LockGoodsStatisticsPrintEty data) {
        this.data = data;
    }

    public LockGoodsStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
