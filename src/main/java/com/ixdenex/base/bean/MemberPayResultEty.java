/*
 * Carries eleven result values through plain accessor pairs with no validation or derivation.
 * Every field is set on its own, so nothing ties success to code or totalPay to promotionPrice.
 * Primitive fields start at 0.0 or false and String fields at null, so an unset amount cannot be
 * told apart from a real zero.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class MemberPayResultEty implements Serializable {
    private String code;
    private String msg;
    private String partnerId;
    /**
     * promotionPrice and totalPay are stored exactly as set, and neither is recomputed when the
     * other changes.
     */
    private double promotionPrice;
    private double totalPay;
    private String tradeNo;
    private String userId;
    private String userName;
    /**
     * The boolean getter is named isSuccess, so bean-style readers see the property as success.
     */
    private boolean success;
    /**
     * blance is kept as a String, unlike the double amounts, and no method in the class parses it
     * or compares it.
     */
    private String blance;
    private String promotionStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }
}
