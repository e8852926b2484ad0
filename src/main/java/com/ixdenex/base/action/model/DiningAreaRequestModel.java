/*
 * Mutable parameter bag that carries everything one table operation needs in a single object.
 * Which fields are filled depends on the operation, so any unset reference stays null while type
 * and resultNum stay 0.
 */
package com.ixdenex.base.action.model;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * 桌台操作的数据：新旧桌台、新旧订单、转移的菜品，开台/改人数时的类型与人数。
 */
public class DiningAreaRequestModel {

    private DiningArea newDining;
    private DiningArea oldDining;
    private Order newOrder;
    private Order oldOrder;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through here.
     */
    private List<Item> items;
    /**
     * No range check; 0 is the value when the setter was never called.
     */
    private int type;
    private int resultNum;

    public DiningArea getNewDining() {
        return newDining;
    }

    public void setNewDining(DiningArea newDining) {
        this.newDining = newDining;
    }

    public DiningArea getOldDining() {
        return oldDining;
    }

    public void setOldDining(DiningArea oldDining) {
        this.oldDining = oldDining;
    }

    public Order getNewOrder() {
        return newOrder;
    }

    public void setNewOrder(Order newOrder) {
        this.newOrder = newOrder;
    }

    public Order getOldOrder() {
        return oldOrder;
    }

    public void setOldOrder(Order oldOrder) {
        this.oldOrder = oldOrder;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResultNum() {
        return resultNum;
    }

    public void setResultNum(int resultNum) {
        this.resultNum = resultNum;
    }
}
