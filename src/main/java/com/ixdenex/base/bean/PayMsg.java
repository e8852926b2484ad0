/*
 * Holds twelve payment values behind plain accessor pairs, none of which validates, converts or
 * derives anything.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class PayMsg implements Serializable {
    private String payCode;
    /**
     * payModel and payStatus are raw ints accepted at any value; an unset one reads as 0.
     */
    private int payModel;
    private String payOrderNum;
    private double payPlatformPromotionFee;
    private int payStatus;
    /**
     * payTime is kept as a String, so no date format is parsed or checked.
     */
    private String payTime;
    /**
     * The four amount fields are independent doubles: totalPay is never computed from totalPrices
     * minus promotionPrice or the fees, so a caller must set each one.
     */
    private double promotionPrice;
    private double thirdPromotionFee;
    private double totalPay;
    private double totalPrices;
    /**
     * tradeNo, payOrderNum and payCode are separate Strings with no link enforced between them.
     */
    private String tradeNo;
    /**
     * success is separate from payStatus, so the two can disagree. It defaults to false, and its
     * getter isSuccess makes the bean property name success.
     */
    private boolean success;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
