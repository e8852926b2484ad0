/*
 * Mutable holder of an item id and a double quantity, created empty and filled through setters;
 * until set, itemId is 0 and num is 0.0.
 */
package com.ixdenex.koubei.bean;

/**
 * 回退的商品
 */

public class ItemBackFood {
    private long itemId;
    private double num;

    public ItemBackFood() {
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }
}
