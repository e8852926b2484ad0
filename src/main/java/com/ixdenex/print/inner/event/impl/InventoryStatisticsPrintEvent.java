/*
 * Wraps an inventory statistics payload for printing; setPrinter stores nothing, so no printer is
 * held here.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.printapi.bean.InventoryStatisticsPrintEty;

import calsavel.bean.BoxPrintPrinter;

public class InventoryStatisticsPrintEvent implements IPrintEvent {

    /**
     * This field is public, so callers can read or replace the payload directly as well as through
     * getData.
     */
    public InventoryStatisticsPrintEty data;

    public InventoryStatisticsPrintEvent(InventoryStatisticsPrintEty data) {
        this.data = data;
    }

    public InventoryStatisticsPrintEty getData() {
        return data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
