/*
 * Report event that carries no data of its own and, like its base, ignores the printer.
 */
package com.ixdenex.print.inner.format.old.event;

import calsavel.bean.BoxPrintPrinter;

/**
 * 批量打印中某个报表加载失败时的占位事件，不带数据。
 */
public class ErrorPrintEvent extends BaseReportEvent {

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
