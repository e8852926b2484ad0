/*
 * Holder for a test print request that bundles a printer, an order and print options. It does not
 * extend BaseReportEvent. The receipt template is attached later through its setter.
 */
package com.ixdenex.print.inner.format.old.event;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.ReceiptGvBean;

public class TestPrintEvent {
    private BoxPrintPrinter boxPrintPrinter;
    private Order order;
    private int type;
    private boolean isFendan;
    private boolean isSingle;
    private ReceiptGvBean receiptGvBean;

    /**
     * The short constructor sets type 0 and leaves both flags at their default false.
     */
    public TestPrintEvent(BoxPrintPrinter boxPrintPrinter, Order order) {
        this.boxPrintPrinter = boxPrintPrinter;
        this.order = order;
        this.type = 0;
    }

    public TestPrintEvent(BoxPrintPrinter boxPrintPrinter, Order order, int type, boolean isFendan, boolean isSingle) {
        this.boxPrintPrinter = boxPrintPrinter;
        this.order = order;
        this.type = type;
        this.isFendan = isFendan;
        this.isSingle = isSingle;
    }

    public BoxPrintPrinter getBoxPrintPrinter() {
        return boxPrintPrinter;
    }

    public Order getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public boolean isFendan() {
        return isFendan;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * Stays null until setReceiptGvBean is called, since neither constructor sets it.
     */
    public ReceiptGvBean getReceiptGvBean() {
        return receiptGvBean;
    }

    public void setReceiptGvBean(ReceiptGvBean receiptGvBean) {
        this.receiptGvBean = receiptGvBean;
    }
}
