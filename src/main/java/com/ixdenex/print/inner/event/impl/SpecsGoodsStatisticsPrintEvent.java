/*
 * Wraps one SpecsGoodsStatisticsPrintEty as an IPrintEvent. The payload is set only by the
 * constructor and read through getData, and setPrinter stores nothing, so no printer travels with
 * this event.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class SpecsGoodsStatisticsPrintEvent implements IPrintEvent {

    private SpecsGoodsStatisticsPrintEty data;

    public SpecsGoodsStatisticsPrintEvent(SpecsGoodsStatisticsPrintEty data){
        this.data = data;
    }

    public SpecsGoodsStatisticsPrintEty getData(){
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
