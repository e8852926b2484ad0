/*
 * Holds a goods-ranking statistics payload for printing. The payload is fixed at construction and
 * read through getData, while the setPrinter override stores nothing, leaving the event without a
 * printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.GoodsRankStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class GoodsRankStatisticsPrintEvent implements IPrintEvent {
    private GoodsRankStatisticsPrintEty data;

    public GoodsRankStatisticsPrintEvent(GoodsRankStatisticsPrintEty data) {
        this.data = data;
    }

    public GoodsRankStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
