/*
 * Print event that carries only a target printer. The no-argument constructor leaves the printer
 * null until setPrinter stores one, and getPrinter then returns it.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;

/**
 * 图片打印事件
 */
public class ImagePrintEvent implements IPrintEvent {
    private BoxPrintPrinter printer;

    public ImagePrintEvent() {

    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {
        this.printer = printer;
    }

    public BoxPrintPrinter getPrinter() {
        return printer;
    }
}
