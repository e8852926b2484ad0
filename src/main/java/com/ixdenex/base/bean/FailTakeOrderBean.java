package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class FailTakeOrderBean implements Serializable {
    private int errorCount;
    private String msgType;
    private ReceiverBean order;
    private String orderNum;

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public ReceiverBean getOrder() {
        return order;
    }

    public void setOrder(ReceiverBean order) {
        this.order = order;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
