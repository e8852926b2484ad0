/*
 * Holds a collect-summary statistics payload as a BaseReportEvent subclass. The payload is
 * assigned only in the constructor and exposed through getData, and the setPrinter override stores
 * nothing, so no printer travels with it.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.format.old.event.BaseReportEvent;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class CollectSummaryStatisticsPrintEvent extends BaseReportEvent {
    private CollectSummaryStatisticsPrintEty data;

    public CollectSummaryStatisticsPrintEvent(CollectSummaryStatisticsPrintEty data) {
        this.data = data;
    }

    public CollectSummaryStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
