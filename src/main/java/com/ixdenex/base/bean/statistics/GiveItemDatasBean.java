/*
 * Holds one given-away goods line: a goods id and name, a quantity and an original price.
 */
package com.ixdenex.base.bean.statistics;

public class GiveItemDatasBean {
    /**
     * "goodid": "978",
     * "goodsName": "百威",
     * "buyConut": 1,
     * "originalPrice": 0.01
     */

    public String goodid;
    /**
     * The fields are public and also have accessors, so direct writes bypass the setters; both
     * paths change the same value.
     */
    public String goodsName;
    /**
     * A double quantity, so fractional counts are allowed.
     */
    public double buyConut;
    public double originalPrice;

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getBuyConut() {
        return buyConut;
    }

    public void setBuyConut(double buyConut) {
        this.buyConut = buyConut;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
