/*
 * Holds one reverse checkout as a mutable bean: the real order number, the reverse price, state
 * and type codes, the new and old pay models, a refund reason and two order snapshots kept as
 * strings. Every field has a plain get/set pair, and there is no other logic.
 */
package com.ixdenex.base.bean;

public class ReverseNewCheckout {

    private String real_order_num;
    /**
     * Numeric fields use boxed Double and Integer, so an unset field reads as null rather than 0,
     * and unboxing a null getter result into a primitive throws NullPointerException.
     */
    private Double reverse_checkout_price;
    private Integer state;
    private Integer type;

    private Integer reverse_checkout_pay_model;
    /**
     * Kept as raw strings. Nothing here parses or checks their content.
     */
    private String json_reverse_checkout_order;

    private Integer old_pay_model;
    private String refund_reason;
    /**
     * The original-order snapshot is stored apart from the reverse-checkout snapshot, and setting
     * one never changes the other.
     */
    private String json_original_order;

    public String getReal_order_num() {
        return real_order_num;
    }

    public void setReal_order_num(String real_order_num) {
        this.real_order_num = real_order_num;
    }

    public Double getReverse_checkout_price() {
        return reverse_checkout_price;
    }

    public void setReverse_checkout_price(Double reverse_checkout_price) {
        this.reverse_checkout_price = reverse_checkout_price;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getReverse_checkout_pay_model() {
        return reverse_checkout_pay_model;
    }

    public void setReverse_checkout_pay_model(Integer reverse_checkout_pay_model) {
        this.reverse_checkout_pay_model = reverse_checkout_pay_model;
    }

    public String getJson_reverse_checkout_order() {
        return json_reverse_checkout_order;
    }

    public void setJson_reverse_checkout_order(String json_reverse_checkout_order) {
        this.json_reverse_checkout_order = json_reverse_checkout_order;
    }

    public Integer getOld_pay_model() {
        return old_pay_model;
    }

    public void setOld_pay_model(Integer old_pay_model) {
        this.old_pay_model = old_pay_model;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getJson_original_order() {
        return json_original_order;
    }

    public void setJson_original_order(String json_original_order) {
        this.json_original_order = json_original_order;
    }
}
