/*
 * Holds one coupon statistics row entirely as display text, including the share fields numZb and
 * moneyZb, whose sample values carry a percent sign.
 */
package com.ixdenex.base.bean.statistics;

public class CouponStatisticsBean {
    /**
     * count : 10          //数量
     * buyPrice : 100      //单张面值
     * deal_title : 50张    //代金券名称
     * numZb : 30%         //数量占比
     * moneyZb : 50%       //金额占比
     */

    private String count;
    private String buyPrice;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getDeal_title() {
        return deal_title;
    }

    public void setDeal_title(String deal_title) {
        this.deal_title = deal_title;
    }

    public String getNumZb() {
        return numZb;
    }

    public void setNumZb(String numZb) {
        this.numZb = numZb;
    }

    public String getMoneyZb() {
        return moneyZb;
    }

    public void setMoneyZb(String moneyZb) {
        this.moneyZb = moneyZb;
    }

    /**
     * Declared after the accessors, which makes no difference in Java. All five fields stay null
     * until set, and a share such as 30% needs the % removed before it can be parsed as a number.
     */
    private String deal_title;
    private String numZb;
    private String moneyZb;
}
