/*
 * Serializable value holder that pairs a goodsId and a sizeId with a number, all kept as strings.
 * Setters store values unchanged, so the number is never parsed or range-checked here and null
 * stays null.
 */
package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class UpdateGoodsStockBean implements Serializable {
    private String goodsId;
    private String number;
    private String sizeId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }
}
