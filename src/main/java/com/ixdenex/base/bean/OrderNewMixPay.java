/*
 * Holds the money figures and identifiers of one order: the original, discounted, undiscounted,
 * promotion and total prices, third-party and platform promotion fees, the amount received, the
 * change given, back_pay, the pay method, the trade number, and the customer, user and partner
 * identity. It is a mutable holder, and no arithmetic links the amounts. Every numeric field is a
 * boxed type, so an unset value is null rather than zero.
 */
package com.ixdenex.base.bean;

public class OrderNewMixPay  {

    private String custom_id;
    private String custom_name;
    /**
     * A boxed Double: reading an unset value into a primitive double, or using it directly in
     * arithmetic, throws NullPointerException.
     */
    private Double give_change;
    private Double received_price;
    private Long user_id;
    private String partner_id;
    private Double total_pay;
    /**
     * Starts as an empty string rather than null, so getTrade_no returns a non-null value unless
     * null is set explicitly.
     */
    private String trade_no = "";
    private Double third_platform_promotion_fee;
    private Double origin_price;
    private Double discount_price;
    private Double back_pay;
    private Double third_promotion_fee;
    /**
     * An Integer rather than an int, so a missing pay method stays null and can be told apart from
     * a code of 0.
     */
    private Integer pay_model;


    /**
     * These three totals are stored apart from origin_price, discount_price and promotion_price
     * above. No getter derives one from another, so callers must set each value they need.
     */
    private Double total_price;
    private Double no_discount_price;
    private Double promotion_price;




    public Double getGive_change() {
        return give_change;
    }

    public void setGive_change(Double give_change) {
        this.give_change = give_change;
    }

    public Double getReceived_price() {
        return received_price;
    }

    public void setReceived_price(Double received_price) {
        this.received_price = received_price;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public Double getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(Double total_pay) {
        this.total_pay = total_pay;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public Double getThird_platform_promotion_fee() {
        return third_platform_promotion_fee;
    }

    public void setThird_platform_promotion_fee(Double third_platform_promotion_fee) {
        this.third_platform_promotion_fee = third_platform_promotion_fee;
    }

    public Double getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(Double origin_price) {
        this.origin_price = origin_price;
    }

    public Double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(Double discount_price) {
        this.discount_price = discount_price;
    }

    public Double getBack_pay() {
        return back_pay;
    }

    public void setBack_pay(Double back_pay) {
        this.back_pay = back_pay;
    }

    public Double getThird_promotion_fee() {
        return third_promotion_fee;
    }

    public void setThird_promotion_fee(Double third_promotion_fee) {
        this.third_promotion_fee = third_promotion_fee;
    }

    public Integer getPay_model() {
        return pay_model;
    }

    public void setPay_model(Integer pay_model) {
        this.pay_model = pay_model;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public Double getNo_discount_price() {
        return no_discount_price;
    }

    public void setNo_discount_price(Double no_discount_price) {
        this.no_discount_price = no_discount_price;
    }

    public Double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(Double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public Double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Double total_price) {
        this.total_price = total_price;
    }

    /**
     * custom_name and custom_id are set separately, and nothing here ties a name to an id.
     */
    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }
}
