/*
 * Batch insert-or-replace of BoxPrintPrinter rows, plus a lookup of one printer by name.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public interface BoxPrintPrinterBiz {
    void insertOrReplaceInTx(List<BoxPrintPrinter> boxPrintPrinters);

    BoxPrintPrinter findPrinterByName(String name);
}
