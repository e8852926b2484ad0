/*
 * Carries the amounts, account and pay method gathered before a payment is made, as a Serializable
 * value so it can be passed whole. The constructor sets all five values together and stores them
 * as given; nothing here checks that the received amount, total and discount agree.
 */
package com.ixdenex.dish.bean;

import java.io.Serializable;

/**
 * 描述-支付前的支付信息
 *
 */

public class IotPayInfo implements Serializable {
    private double recevieAmount; //实收金额
    private double totalPay;//总金额
    private String accountnumber;//账号
    private double promotion;//优惠
    private String payModel;//支付方式

    /**
     * There is no default constructor, so every instance starts with all five fields supplied;
     * setters may change any of them later.
     */
    public IotPayInfo(double recevieAmount, double totalPay, String accountnumber
            , double promotion, String payModel) {
        this.recevieAmount = recevieAmount;
        this.totalPay = totalPay;
        this.accountnumber = accountnumber;
        this.promotion = promotion;
        this.payModel = payModel;
    }

    public double getRecevieAmount() {
        return recevieAmount;
    }

    public void setRecevieAmount(double recevieAmount) {
        this.recevieAmount = recevieAmount;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public double getPromotion() {
        return promotion;
    }

    public void setPromotion(double promotion) {
        this.promotion = promotion;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }
}
