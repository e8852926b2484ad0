/*
 * Holds order counts split by state: all, checked out, not checked out, refunded and exceptional.
 * It only stores what callers set, and each count starts at 0. Nothing checks that the parts add
 * up to allOrders. The counts are longs, so large totals do not overflow as an int would.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Order;

public class OrderCountsBean {

    private long allOrders;
    private long checkoutOrders;
    private long unCheckoutOrders;
    private long refundOrders;
    private long exceptionOrders;

    public long getAllOrders() {
        return allOrders;
    }

    public void setAllOrders(long allOrders) {
        this.allOrders = allOrders;
    }

    public long getCheckoutOrders() {
        return checkoutOrders;
    }

    public void setCheckoutOrders(long checkoutOrders) {
        this.checkoutOrders = checkoutOrders;
    }

    public long getUnCheckoutOrders() {
        return unCheckoutOrders;
    }

    public void setUnCheckoutOrders(long unCheckoutOrders) {
        this.unCheckoutOrders = unCheckoutOrders;
    }

    public long getRefundOrders() {
        return refundOrders;
    }

    public void setRefundOrders(long refundOrders) {
        this.refundOrders = refundOrders;
    }

    public long getExceptionOrders() {
        return exceptionOrders;
    }

    public void setExceptionOrders(long exceptionOrders) {
        this.exceptionOrders = exceptionOrders;
    }
}
