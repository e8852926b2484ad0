/*
 * Holds one payment detail for refunding, whether it is selected, and the refund amount entered
 * when payment was not made in full.
 */
package com.ixdenex.dish.inner.model;

import calsavel.bean.OrderPayDetailEty;

public class RefundDetailModel {
    private OrderPayDetailEty orderPayDetailEty;
    private boolean isCheck;
    //付款不全 退款，输入退款的金额
    private double refund=-1;

    public RefundDetailModel(OrderPayDetailEty orderPayDetailEty, boolean isCheck) {
        this.orderPayDetailEty = orderPayDetailEty;
        this.isCheck = isCheck;
    }

    public OrderPayDetailEty getOrderPayDetailEty() {
        return orderPayDetailEty;
    }

    public void setOrderPayDetailEty(OrderPayDetailEty orderPayDetailEty) {
        this.orderPayDetailEty = orderPayDetailEty;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }
}
