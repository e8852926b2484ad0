/*
 * Holds one order that could not be taken, with an error count, a message type string and its
 * order number. It is a plain Serializable bean with getters and setters and no logic.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class FailTakeOrderBean implements Serializable {
    private OrderWithTakeOutId order;
    /**
     * Starts at 0 on a new instance. No method here increments it, so any counting is done by the
     * caller through setErrorCount.
     */
    private int errorCount;
    private String msgType;
    private String orderNum;

    public OrderWithTakeOutId getOrder() {
        return order;
    }

    public void setOrder(OrderWithTakeOutId order) {
        this.order = order;
    }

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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
