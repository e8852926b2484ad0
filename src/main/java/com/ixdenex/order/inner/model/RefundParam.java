/*
 * Carries the inputs of one refund request as a value object built by one of three constructors.
 * The six-argument form delegates to the seven-argument form with an empty payOrderNum. Neither of
 * those sets left_refund, buyer_email, orderNum, totalPrice or is_save_order_pay_detail, which
 * stay null or 0; only the twelve-argument form fills every field. Only totalPrice, payOrderNum
 * and is_save_order_pay_detail can change after construction.
 */
package com.ixdenex.order.inner.model;

import calsavel.bean.Order;

/**
 * 退款 必需参数
 *
 * */
public class RefundParam {

    private Order order;
    // 可能用到的参数
    private String pwd;// 退款密码
    private String reson;// 退款描述
    private String resonEnum;// 退款原因 枚举
    /**
     * Stored and returned exactly as given; no value range is checked here.
     */
    private int type;
    private String left_refund;// 剩余可退款的金额
    private String buyer_email;// 买家支付宝账号
    private String orderNum;// 订单号
    private String totalPrice;// 退款总金额
    private String refundFee;//退款费用
    private String payOrderNum;//支付宝交易单号
    private int is_save_order_pay_detail;// 巩联退款字段

    public RefundParam(Order order, String pwd, String reson, String resonEnum,  int type, String refundFee){
        // Passes an empty string, not null, as payOrderNum, so getPayOrderNum returns "" for
        // objects built this way.
        this(order, pwd, reson, resonEnum, type, refundFee, "");
    }

    public RefundParam(Order order, String pwd, String reson, String resonEnum,  int type, String refundFee, String payOrderNum){
        this.order = order;
        this.pwd = pwd;
        this.reson = reson;
        this.resonEnum = resonEnum;
        this.type = type;
        this.refundFee = refundFee;
        this.payOrderNum = payOrderNum;
    }

    /**
     * The argument order differs from the field order: left_refund, buyer_email, orderNum and
     * totalPrice sit between refundFee and payOrderNum. All of them are Strings, so swapping two
     * arguments still compiles.
     */
    public RefundParam(Order order, String pwd, String reson, String resonEnum,  int type, String refundFee, String left_refund,
                       String buyer_email, String orderNum, String totalPrice, String payOrderNum, int is_save_order_pay_detail){
        this.order = order;
        this.pwd = pwd;
        this.reson = reson;
        this.resonEnum = resonEnum;
        this.type = type;
        this.refundFee = refundFee;
        this.left_refund = left_refund;
        this.buyer_email = buyer_email;
        this.orderNum = orderNum;
        this.totalPrice = totalPrice;
        this.payOrderNum = payOrderNum;
        this.is_save_order_pay_detail = is_save_order_pay_detail;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Order getOrder() {
        return order;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReson() {
        return reson;
    }

    public String getResonEnum() {
        return resonEnum;
    }

    public int getType() {
        return type;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getBuyer_email() {
        return buyer_email;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getLeft_refund() {
        return left_refund;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public int getIs_save_order_pay_detail() {
        return is_save_order_pay_detail;
    }

    public void setIs_save_order_pay_detail(int is_save_order_pay_detail) {
        this.is_save_order_pay_detail = is_save_order_pay_detail;
    }
}
