/*
 * Mutable record for a countdown order, keyed by its batch number and also holding a long
 * timestamp, an alert flag and an int id. Equality and hashing use orderBatchNo alone, so two
 * beans with the same batch number match in List.contains or a HashSet even when their other
 * fields differ.
 */
package com.ixdenex.koubei.bean;

import java.util.Objects;

/**
 * 倒计时订单
 */
public class KoubeiTimeoutBean {

    private String orderBatchNo;
    private long timeout30sBefore;
    /**
     * Starts false, so a bean built with the one-argument constructor has not alerted yet.
     */
    private boolean hasAlert = false;
    private int outerSupportId;


    /**
     * Key-only constructor: timeout30sBefore and outerSupportId stay 0 and hasAlert stays false,
     * which is enough for lookups because equals ignores those fields.
     */
    public KoubeiTimeoutBean(String orderBatchNo) {
        this.orderBatchNo = orderBatchNo;
    }

    public KoubeiTimeoutBean(String orderBatchNo, long timeout30sBefore, boolean hasAlert, int outerSupportId) {
        this.orderBatchNo = orderBatchNo;
        this.timeout30sBefore = timeout30sBefore;
        this.hasAlert = hasAlert;
        this.outerSupportId = outerSupportId;
    }

    public String getOrderBatchNo() {
        return orderBatchNo;
    }

    /**
     * Changing the batch number of a bean already stored in a HashSet or used as a HashMap key
     * changes its hashCode, so it can no longer be found there.
     */
    public void setOrderBatchNo(String orderBatchNo) {
        this.orderBatchNo = orderBatchNo;
    }

    public long getTimeout30sBefore() {
        return timeout30sBefore;
    }

    public void setTimeout30sBefore(long timeout30sBefore) {
        this.timeout30sBefore = timeout30sBefore;
    }

    public boolean isHasAlert() {
        return hasAlert;
    }

    public void setHasAlert(boolean hasAlert) {
        this.hasAlert = hasAlert;
    }

    public int getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(int outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KoubeiTimeoutBean that = (KoubeiTimeoutBean) o;
        // Objects.equals treats two null batch numbers as equal, so beans without a batch number
        // all match each other.
        return Objects.equals(orderBatchNo, that.orderBatchNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderBatchNo);
    }
}
