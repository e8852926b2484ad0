/*
 * Carries the table payload for a merge-table slip. The payload is fixed at construction and read
 * through getAddTable, and setPrinter stores no printer.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.TablePrintEty;

import calsavel.bean.BoxPrintPrinter;

public class MergeTablePrintEvent implements IPrintEvent {

    private TablePrintEty addTable;

    public MergeTablePrintEvent(TablePrintEty addTable) {
        this.addTable = addTable;
    }

    public TablePrintEty getAddTable() {
        return addTable;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
