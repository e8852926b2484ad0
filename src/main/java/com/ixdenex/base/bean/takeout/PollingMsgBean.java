/*
 * Serializable value holder with five string fields: msg, createTime, msgCode, msgType and
 * orderNum. Each getter and setter pair stores and returns the value exactly as given, with no
 * parsing or checks, so a field never set stays null.
 */
package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class PollingMsgBean implements Serializable {
    private String msg;
    private String createTime;
    private String msgCode;
    private String msgType;
    private String orderNum;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
