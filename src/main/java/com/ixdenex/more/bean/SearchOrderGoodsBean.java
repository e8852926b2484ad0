/*
 * Holds one result row of an order search by dish: where the order is, the dish name, and how much
 * of that dish the order has.
 */
package com.ixdenex.more.bean;

/**
 * 按菜品搜订单的一行：桌台（或堂食/打包流水号）、菜名、该单里的数量，称重菜按 kg 显示。
 */
public class SearchOrderGoodsBean {

    private String tableName;
    private String goodsName;
    /**
     * A double, so a weighed dish can hold a fractional amount such as 1.25.
     */
    private double goodsNum;
    /** 0 普通菜，1 称重菜 */
    private int isWeight;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Read as 1 for weighed dishes, whose amount is shown in kg; any other value is treated as an
     * ordinary dish.
     */
    public int getIsWeight() {
        return isWeight;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }
}
