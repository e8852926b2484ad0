/*
 * Wraps one TemporaryGoodsStatisticsPrintEty as an IPrintEvent. The constructor fixes the payload,
 * getData returns that reference, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.TemporaryGoodsStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class TemporaryItemStatisticsPrintEvent implements IPrintEvent {

    private TemporaryGoodsStatisticsPrintEty data;

    public TemporaryItemStatisticsPrintEvent(TemporaryGoodsStatisticsPrintEty data) {
        this.data = data;
    }

    public TemporaryGoodsStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
