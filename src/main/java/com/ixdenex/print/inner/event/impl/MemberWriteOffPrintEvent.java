/*
 * Carries member data for a write-off slip. The payload is fixed when the event is built and
 * exposed through getMemberPrint, while setPrinter discards its argument and keeps no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.MemberPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class MemberWriteOffPrintEvent implements IPrintEvent {

    private MemberPrintEty memberPrint;

    public MemberWriteOffPrintEvent(MemberPrintEty memberPrint) {
        this.memberPrint = memberPrint;
    }

    public MemberPrintEty getMemberPrint() {
        return memberPrint;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
