/*
 * Holds the values for a queue-call slip: party size, table number string, wait info and wait
 * time. All are fixed by the constructor and read through getters, and setPrinter stores nothing.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;

public class QueueCallPrintEvent implements IPrintEvent {
    private int peopleNum;
    private String tableNum;
    private int waitInfo;
    private int waitTime;

    /**
     * Arguments are stored as given, so negative counts or a null table number are not rejected.
     */
    public QueueCallPrintEvent(int peopleNum, String tableNum, int waitInfo, int waitTime) {
        this.peopleNum = peopleNum;
        this.tableNum = tableNum;
        this.waitInfo = waitInfo;
        this.waitTime = waitTime;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getTableNum() {
        return tableNum;
    }

    public int getWaitInfo() {
        return waitInfo;
    }

    public int getWaitTime() {
        return waitTime;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
