/*
 * Wraps give-goods statistics data for printing. The data is assigned only in the constructor and
 * returned unchanged by getData, and setPrinter discards its argument, so no printer is held.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.GiveGoodsStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class GiveItemStatisticsPrintEvent implements IPrintEvent{
    private GiveGoodsStatisticsPrintEty data;

    public GiveItemStatisticsPrintEvent(GiveGoodsStatisticsPrintEty data) {
        this.data = data;
    }

    public GiveGoodsStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
