/*
 * Print event for an order's returned goods that stores the printer it is given, unlike events
 * that ignore setPrinter, so later formatting can read it through getPrinter.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IOrderPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

/**
 * 退货凭证（退菜）打印事件；保留打印机，供新格式按打印机纸宽排版。
 */
public class BackGoodReceiptPrintEvent extends IOrderPrintEvent {

    /**
     * Null until setPrinter is called.
     */
    private BoxPrintPrinter printer;

    public BackGoodReceiptPrintEvent(Order order) {
        this.order = order;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {
        this.printer = printer;
    }

    public BoxPrintPrinter getPrinter() {
        return printer;
    }
}
