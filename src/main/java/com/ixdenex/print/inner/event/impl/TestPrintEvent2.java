/*
 * Bundles a BoxPrintPrinter with a list of ReceiptField entries. Unlike the event classes beside
 * it, it implements no interface, and both values can be replaced after construction through
 * setters.
 */
package com.ixdenex.print.inner.event.impl;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.ReceiptField;

import java.util.List;

public class TestPrintEvent2 {
    private BoxPrintPrinter boxPrintPrinter;
    /**
     * Held by reference: the constructor and setReceiptFields store the caller's list itself, so
     * changes made to it elsewhere show through getReceiptFields.
     */
    private List<ReceiptField> receiptFields;

    public TestPrintEvent2(BoxPrintPrinter boxPrintPrinter, List<ReceiptField> receiptFields) {
        this.boxPrintPrinter = boxPrintPrinter;
        this.receiptFields = receiptFields;
    }

    public BoxPrintPrinter getBoxPrintPrinter() {
        return boxPrintPrinter;
    }

    public void setBoxPrintPrinter(BoxPrintPrinter boxPrintPrinter) {
        this.boxPrintPrinter = boxPrintPrinter;
    }

    public List<ReceiptField> getReceiptFields() {
        return receiptFields;
    }

    public void setReceiptFields(List<ReceiptField> receiptFields) {
        this.receiptFields = receiptFields;
    }

}
