/*
 * Holds the details of one completed payment as flat fields with plain getters and setters. Money
 * amounts are primitive doubles, identifiers and the payment time are strings, and pay_model is an
 * int code, so a field that was never set reads 0, 0.0 or null rather than failing. Nothing here
 * relates the amounts to each other; each is stored exactly as set.
 */
package com.ixdenex.base.bean.statistics;

public class PayResultBean {

    /**
     * buyer_pay_amount : 2.43
     * discountable_amount : 0
     * gmt_payment : 2018-11-27 15:08:23
     * invoice_amount : 2.43
     * pay_model : 2
     * pay_platform_promotion_amount : 0.05
     * point_amount : 0.00
     * receipt_amount : 2.43
     * shop_promotion_amount : 0.00
     * total_amount : 2.48
     * undiscountable_amount : 2.48
     */

    private String buyer_logon_id;
    /**
     * In the sample, buyer_pay_amount 2.43 equals total_amount 2.48 minus
     * pay_platform_promotion_amount 0.05, and receipt_amount and invoice_amount also show 2.43;
     * these links come from the producer of the data, not from this class.
     */
    private double buyer_pay_amount;
    private String buyer_user_id;
    private double discountable_amount;
    /**
     * Kept as raw text in year-month-day hour:minute:second form per the sample; no parsing or
     * time zone handling is done here.
     */
    private String gmt_payment;
    private double invoice_amount;
    /**
     * order_num, pay_order_num, trade_no and partner are separate string identifiers; the class
     * does not check that any of them is present or that they belong together.
     */
    private String order_num;
    private String partner;
    /**
     * An int code here, whereas RefundPayMsg.DataBean keeps a field of the same name as text, so
     * values cannot be copied between them without mapping.
     */
    private int pay_model;
    private String pay_order_num;
    private double pay_platform_promotion_amount;
    private double point_amount;
    private double receipt_amount;
    private double shop_promotion_amount;
    /**
     * Doubles hold amounts such as 2.48 only approximately, so sums of several fields should be
     * rounded to cents before being compared or shown.
     */
    private double total_amount;
    private String trade_no;
    private double undiscountable_amount;

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public double getBuyer_pay_amount() {
        return buyer_pay_amount;
    }

    public void setBuyer_pay_amount(double buyer_pay_amount) {
        this.buyer_pay_amount = buyer_pay_amount;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public double getDiscountable_amount() {
        return discountable_amount;
    }

    public void setDiscountable_amount(double discountable_amount) {
        this.discountable_amount = discountable_amount;
    }

    public String getGmt_payment() {
        return gmt_payment;
    }

    public void setGmt_payment(String gmt_payment) {
        this.gmt_payment = gmt_payment;
    }

    public double getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(double invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    public String getPay_order_num() {
        return pay_order_num;
    }

    public void setPay_order_num(String pay_order_num) {
        this.pay_order_num = pay_order_num;
    }

    public double getPay_platform_promotion_amount() {
        return pay_platform_promotion_amount;
    }

    public void setPay_platform_promotion_amount(double pay_platform_promotion_amount) {
        this.pay_platform_promotion_amount = pay_platform_promotion_amount;
    }

    public double getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(double point_amount) {
        this.point_amount = point_amount;
    }

    public double getReceipt_amount() {
        return receipt_amount;
    }

    public void setReceipt_amount(double receipt_amount) {
        this.receipt_amount = receipt_amount;
    }

    public double getShop_promotion_amount() {
        return shop_promotion_amount;
    }

    public void setShop_promotion_amount(double shop_promotion_amount) {
        this.shop_promotion_amount = shop_promotion_amount;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public double getUndiscountable_amount() {
        return undiscountable_amount;
    }

    public void setUndiscountable_amount(double undiscountable_amount) {
        this.undiscountable_amount = undiscountable_amount;
    }
}
