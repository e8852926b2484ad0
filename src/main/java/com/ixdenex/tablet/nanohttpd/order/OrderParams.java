/*
 * Carries one order operation: order and orderNum are strings and lockStatus is an int, all set
 * through setters. lockStatus reads 0 until set, so a request that omits it looks like status 0.
 */
package com.ixdenex.tablet.nanohttpd.order;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

/**
 * 副机/点餐屏发给主机的订单操作请求（classCode 5000：5001 保存订单，5002 锁单状态；点餐屏取消订单）
 */
public class OrderParams extends NanoHttpdParmsInfo {

    private String order;
    private String orderNum;
    private int lockStatus;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }
}
