package com.ixdenex.base.bean.takeout;

import com.ixdenex.base.bean.ReceiverBean;

import java.io.Serializable;
import java.util.List;

public class PollingMsgBean implements Serializable {
    private String createTime;
    private ReceiverBean msg;
    private String msgCode;
    private String msgType;
    private String orderNum;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ReceiverBean getMsg() {
        return msg;
    }

    public void setMsg(ReceiverBean msg) {
        this.msg = msg;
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
