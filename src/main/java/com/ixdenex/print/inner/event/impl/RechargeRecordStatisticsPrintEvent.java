/*
 * Wraps recharge-record statistics data for printing. The data is assigned only in the constructor
 * and exposed unchanged through getData, and setPrinter discards the printer it is given, so none
 * is held.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.RechargeRecordStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class RechargeRecordStatisticsPrintEvent implements IPrintEvent {

    private RechargeRecordStatisticsPrintEty data;

    public RechargeRecordStatisticsPrintEvent(RechargeRecordStatisticsPrintEty data) {
        this.data = data;
    }

    public RechargeRecordStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
