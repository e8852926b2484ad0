/*
 * Describes an open-table slip. The order is handed to the IPrintEvent4Order constructor, while
 * the open time, the tail of the machine serial, the slip number and the table name are plain
 * strings filled in afterwards through setters.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent4Order;

import calsavel.bean.Order;

public class BlindTablePrintEvent extends IPrintEvent4Order {

    /**
     * 开台时间
     */
    private String blindTime;

    /**
     * 机器末尾三位串号
     */
    private String machineId;

    /**
     * 开台单号
     */
    private String orderNum;

    /**
     * 台位名称
     */
    private String blindTableName;

    /**
     * Only the order is taken here, so the four string fields stay null until their setters are
     * called; nothing checks that they were set.
     */
    public BlindTablePrintEvent(Order order) {
        super(order);
    }

    public String getBlindTime() {
        return blindTime;
    }

    public void setBlindTime(String blindTime) {
        this.blindTime = blindTime;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBlindTableName() {
        return blindTableName;
    }

    public void setBlindTableName(String blindTableName) {
        this.blindTableName = blindTableName;
    }
}
