/*
 * Holds a shift-change payload as a BaseReportEvent subclass. The payload is fixed at construction
 * and read through getData, and the setPrinter override keeps no printer reference.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.format.old.event.BaseReportEvent;
import com.ixdenex.printapi.bean.ChangeShiftPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class ChangeShiftsPrintEvent extends BaseReportEvent {

    private ChangeShiftPrintEty data;

    public ChangeShiftsPrintEvent(ChangeShiftPrintEty data) {
        this.data = data;
    }

    public ChangeShiftPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
