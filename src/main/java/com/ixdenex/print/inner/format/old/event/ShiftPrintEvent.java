/*
 * Shift print event that copies the shift entity's dates into the base event. It removes the
 * Chinese "start time:", "end time:" and "print time:" label prefixes, so only the bare values
 * remain.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.printapi.bean.ChangeShiftPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class ShiftPrintEvent extends BaseReportEvent {
    private ChangeShiftPrintEty shiftingDuty;
    public ShiftPrintEvent(ChangeShiftPrintEty shiftingDuty) {
        this.shiftingDuty = shiftingDuty;
        setStartDate(shiftingDuty.getStartDate().replace("开始时间:",""));
        setEndDate(shiftingDuty.getEndDate().replace("结束时间:",""));
        setPrintDate(shiftingDuty.getPrintDate().replace("打印时间:",""));
    }

    public ChangeShiftPrintEty getShiftingDuty() {
        return shiftingDuty;
    }

    /**
     * The printer argument is ignored; this event keeps no printer.
     */
    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
