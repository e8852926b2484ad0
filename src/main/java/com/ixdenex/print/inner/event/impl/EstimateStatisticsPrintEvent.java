/*
 * Carries an estimate statistics payload for printing. The constructor fixes the payload and
 * getData hands back that reference, while setPrinter ignores the printer argument and stores
 * nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.EstimateStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class EstimateStatisticsPrintEvent implements IPrintEvent {
    private EstimateStatisticsPrintEty data;

    public EstimateStatisticsPrintEvent(EstimateStatisticsPrintEty data) {
        this.data = data;
    }

    public EstimateStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
