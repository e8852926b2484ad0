/*
 * Supplies the print-format lines for a shift print event by implementing IPrintFormat's
 * getPrintFormats hook, returning a new list of PrintFormat entries built from the event's
 * shifting-duty data.
 */
package com.ixdenex.print.inner.format.old.format;

import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.old.event.ShiftPrintEvent;

import java.util.ArrayList;
import java.util.List;

public class ShiftPrintFormat extends IPrintFormat<ShiftPrintEvent> {
    public ShiftPrintFormat(ShiftPrintEvent printEvent) {
        super(printEvent);
    }

    @Override
    public List<PrintFormat> getPrintFormats() {
        List<PrintFormat> printFormats = new ArrayList<>();
        event.getShiftingDuty();
        return printFormats;
    }
}
