/*
 * Pairs a goodsId and goodsName with a stockCount, all three kept as strings. The count must be
 * parsed before any arithmetic and may be null if never set.
 */
package com.ixdenex.base.bean.invoicing;

import java.io.Serializable;
import java.util.List;

public class BarGoodsSimple implements Serializable {
    private String goodsId;
    private String goodsName;
    private String stockCount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }
}
