/*
 * Extends IPrintEvent4Order with a TablePrintEty and an int type, both fixed at construction and
 * read through getters; setPrinter stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent4Order;
import com.ixdenex.printapi.bean.TablePrintEty;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class TableChangePrintEvent extends IPrintEvent4Order {
    private TablePrintEty addTable;
    /**
     * Stored exactly as passed with no range check, so readers of getType decide what each value
     * means.
     */
    private int type;

    public TableChangePrintEvent(Order order, TablePrintEty addTable, int type){
        super(order);
        this.addTable = addTable;
        this.type = type;
    }

    public TablePrintEty getAddTable() {
        return addTable;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
