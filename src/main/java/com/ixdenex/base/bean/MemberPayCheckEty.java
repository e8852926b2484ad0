/*
 * Holds seven values in private fields, each read and written only through a matching getter and
 * setter pair with no checks, so any value including null is stored as given. It implements
 * Serializable without declaring a serialVersionUID, so Java computes the stream identifier from
 * the class shape, and adding or renaming a field makes older serialized copies unreadable.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Order;

import java.io.Serializable;
import java.util.List;

public class MemberPayCheckEty implements Serializable {
    private double promotion_price;
    private double total_pay;
    private String newBlance;
    /**
     * Despite its name, this field holds an Order object, and both accessors pass that same
     * reference through without copying it.
     */
    private Order order_id;
    private String promotion_status;
    private String serial_id;
    private String shopper_id;

    public double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public double getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(double total_pay) {
        this.total_pay = total_pay;
    }

    public String getNewBlance() {
        return newBlance;
    }

    public void setNewBlance(String newBlance) {
        this.newBlance = newBlance;
    }

    public Order getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Order order_id) {
        this.order_id = order_id;
    }

    public String getPromotion_status() {
        return promotion_status;
    }

    public void setPromotion_status(String promotion_status) {
        this.promotion_status = promotion_status;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }
}
