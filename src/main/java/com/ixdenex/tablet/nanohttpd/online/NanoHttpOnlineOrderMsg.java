/*
 * Request bean filled field by field through setters. Until set, code and machineId read 0 and
 * shopperId and orderSeq read null, so a value that was never supplied shows up as 0 or null.
 */
package com.ixdenex.tablet.nanohttpd.online;

/**
 * 副机查询主机线上订单的请求（classCode 30001），由 JSON 解析得到
 */
public class NanoHttpOnlineOrderMsg {

    private int code;
    private long machineId;
    private String shopperId;
    private String orderSeq;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }
}
