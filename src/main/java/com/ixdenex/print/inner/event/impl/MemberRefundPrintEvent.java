/*
 * Carries member data for a refund slip. The payload is set once by the constructor and returned
 * by getMemberPrint, and setPrinter ignores its argument, so no printer is kept.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.MemberPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class MemberRefundPrintEvent implements IPrintEvent {

    private MemberPrintEty memberPrint;

    public MemberRefundPrintEvent(MemberPrintEty memberPrint) {
        this.memberPrint = memberPrint;
    }

    public MemberPrintEty getMemberPrint() {
        return memberPrint;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
