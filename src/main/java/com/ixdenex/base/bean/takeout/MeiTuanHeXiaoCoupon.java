/*
 * Records one coupon operation: five money values as double, totalFee as an int, an int
 * operationType, and the strings couponCode, dealTitle and orderNum. Nothing here relates the
 * amounts to one another, so a total such as totalPay is whatever was stored, not a value computed
 * from the others.
 */
package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class MeiTuanHeXiaoCoupon implements Serializable {
    /**
     * These double amounts carry binary rounding, so equality tests on their sums can fail: for
     * example, 0.1 + 0.2 == 0.3 is false.
     */
    private double payPlatformPromotionFee;
    private double thirdPromotionFee;
    private double totalPay;
    private String couponCode;
    private String dealTitle;
    /**
     * A primitive int that defaults to 0 when unset.
     */
    private int operationType;
    private String orderNum;
    private double originalPrice;
    /**
     * totalFee is the only amount held as an int, and using it in arithmetic with the double
     * fields promotes it to double.
     */
    private int totalFee;
    private double totalPrices;

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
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

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }
}
