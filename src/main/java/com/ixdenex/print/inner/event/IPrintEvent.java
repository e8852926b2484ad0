/*
 * Contract shared by print events, which receive the printer they target through one setter.
 */
package com.ixdenex.print.inner.event;

import calsavel.bean.BoxPrintPrinter;

public interface IPrintEvent {


    /**
     * 设置打印的打印机实体对象
     * @param printer
     */
    void setPrinter(BoxPrintPrinter printer);
}
