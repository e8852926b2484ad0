/*
 * Describes one deal with a double dealValue, an int count and dealType, and the strings
 * couponCode, dealBeginTime and dealTitle. It also holds a list of MTTGMatchGoods, each with one
 * Long goodsId. Both classes are Serializable, so an instance and its list serialize together.
 */
package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class MeiTuanGroup implements Serializable {
    private double dealValue;
    private int count;
    private String couponCode;
    /**
     * dealBeginTime is kept as a string, and nothing here parses it into a time.
     */
    private String dealBeginTime;
    private String dealTitle;
    private int dealType;
    /**
     * The field and the nested class share the name MTTGMatchGoods. Inside this class, the plain
     * name means the class in a type position and the field in an expression.
     */
    private List<MeiTuanGroup.MTTGMatchGoods> MTTGMatchGoods;

    public double getDealValue() {
        return dealValue;
    }

    public void setDealValue(double dealValue) {
        this.dealValue = dealValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDealBeginTime() {
        return dealBeginTime;
    }

    public void setDealBeginTime(String dealBeginTime) {
        this.dealBeginTime = dealBeginTime;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public List<MeiTuanGroup.MTTGMatchGoods> getMTTGMatchGoods() {
        return MTTGMatchGoods;
    }

    public void setMTTGMatchGoods(List<MeiTuanGroup.MTTGMatchGoods> MTTGMatchGoods) {
        this.MTTGMatchGoods = MTTGMatchGoods;
    }

    public static class MTTGMatchGoods implements Serializable {
        /**
         * A boxed Long, so a missing goods id is null, and unboxing it throws.
         */
        private Long goodsId;

        public Long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }
    }
}
