/*
 * Immutable value tying an order number to a table uid and table number; all three strings are set
 * in the constructor, with no null checks, and are only read afterwards.
 */
package com.ixdenex.koubei.bean;

/**
 * 扫码点单 修改桌台
 */

public class KoubeiChangeTableEvent {
    private String orderNum;
    private String tableUid;
    private String tableNum;

    public KoubeiChangeTableEvent(String orderNum,String tableUid,String tableNum) {
        this.orderNum = orderNum;
        this.tableUid = tableUid;
        this.tableNum = tableNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTableUid() {
        return tableUid;
    }

    public String getTableNum() {
        return tableNum;
    }
}
