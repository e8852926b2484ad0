/*
 * Holds a list of Item entries with a total count and a total money, both kept as strings. Nothing
 * in this class checks either total against the list. Getters and setters pass the list reference
 * straight through, so the caller and this object share one list.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Item;

import java.io.Serializable;
import java.util.List;

public class ShoppingCar implements Serializable {
    private List<Item> payList;
    private String totalMoney;
    /** 商品总数 */
    private String totalCount;

    public ShoppingCar() {
    }

    /**
     * Leaves totalCount null.
     */
    public ShoppingCar(List<Item> payList, String totalMoney) {
        this.payList = payList;
        this.totalMoney = totalMoney;
    }

    /**
     * Takes count before money, the reverse of the two-argument form. Both are String, so a call
     * with them swapped still compiles.
     */
    public ShoppingCar(List<Item> payList, String totalCount, String totalMoney) {
        this.payList = payList;
        this.totalCount = totalCount;
        this.totalMoney = totalMoney;
    }

    public List<Item> getPayList() {
        return payList;
    }

    public void setPayList(List<Item> payList) {
        this.payList = payList;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
