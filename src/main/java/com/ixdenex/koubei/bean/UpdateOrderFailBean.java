/*
 * Tracks one failed order sync. A new record starts at count 1, and callers raise it with
 * setCount. equals and hashCode use only orderNum, so two records for the same order match in a
 * set or in contains whatever their counts. A null orderNum equals only another null one.
 */
package com.ixdenex.koubei.bean;

/**
 * 口碑订单同步失败的记录：订单号和失败次数。按订单号判断相等，便于缓存里去重。
 */
public class UpdateOrderFailBean {

    private String orderNum;
    private int count;

    public UpdateOrderFailBean(String orderNum) {
        this.orderNum = orderNum;
        this.count = 1;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateOrderFailBean)) {
            return false;
        }
        UpdateOrderFailBean other = (UpdateOrderFailBean) o;
        return orderNum == null ? other.orderNum == null : orderNum.equals(other.orderNum);
    }

    @Override
    public int hashCode() {
        return orderNum == null ? 0 : orderNum.hashCode();
    }
}
