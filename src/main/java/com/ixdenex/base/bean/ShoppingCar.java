package com.ixdenex.base.bean;

import calsavel.bean.Item;

import java.io.Serializable;
import java.util.List;

public class ShoppingCar implements Serializable {
    private List<Item> payList;
    private String totalMoney;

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
}
