/*
 * Combines a table payload with its order. The order goes to the IPrintEvent4Order constructor,
 * and the table payload stays in this class for getAddTable.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent4Order;
import com.ixdenex.printapi.bean.TablePrintEty;

import calsavel.bean.Order;

public class MoreTablePrintEvent extends IPrintEvent4Order {

    private TablePrintEty addTable;

    public MoreTablePrintEvent(TablePrintEty addTable, Order order) {
        super(order);
        this.addTable = addTable;
    }


    public TablePrintEty getAddTable() {
        return addTable;
    }
}
