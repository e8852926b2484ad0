/*
 * Serializable value object for one queue ticket. It holds the number handed out, party size and
 * contact, current status and call count, the waiting figures, the table type queued for with its
 * bounds, and the QR link printed on the ticket. It has no logic: every field is read and written
 * only through its getter and setter.
 */
package com.ixdenex.queue.bean;

import java.io.Serializable;

/**
 * 排队取号信息（lineup 接口 lineUpInfoList 的一项）。
 */
public class LineUpInfo implements Serializable {

    /**
     * Numeric id kept beside the separate string lineUpInfoId; the two are set independently and
     * nothing here keeps them in step.
     */
    private int id;
    private String lineUpInfoId;
    /** 排队号 */
    private String lineNo;
    /** 简易排队的当前叫号（该桌型排到的号） */
    private String line_no;
    private int peopleNumber;
    private String mobile;
    /** 0 排队中，其余为已叫号/已入座/已过号等状态 */
    private int status;
    private int callCount;
    /** 已等待时间（分钟） */
    private Double waitingTime;
    /** 预计还需等待时间（分钟） */
    private int needWaitingTime;
    private int tableTypeId;
    private String tableTypeName;
    /**
     * Lower and upper bounds carried with the table type; nothing here checks that minNum is at
     * most maxNum or that peopleNumber falls inside them.
     */
    private int minNum;
    private int maxNum;
    /** 该桌型前面的排队桌数 */
    private int tableNum;
    /** 排队小票上二维码的地址 */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLineUpInfoId() {
        return lineUpInfoId;
    }

    public void setLineUpInfoId(String lineUpInfoId) {
        this.lineUpInfoId = lineUpInfoId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLine_no() {
        return line_no;
    }

    public void setLine_no(String line_no) {
        this.line_no = line_no;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public Double getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(Double waitingTime) {
        this.waitingTime = waitingTime;
    }

    public int getNeedWaitingTime() {
        return needWaitingTime;
    }

    public void setNeedWaitingTime(int needWaitingTime) {
        this.needWaitingTime = needWaitingTime;
    }

    public int getTableTypeId() {
        return tableTypeId;
    }

    public void setTableTypeId(int tableTypeId) {
        this.tableTypeId = tableTypeId;
    }

    public String getTableTypeName() {
        return tableTypeName;
    }

    public void setTableTypeName(String tableTypeName) {
        this.tableTypeName = tableTypeName;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
