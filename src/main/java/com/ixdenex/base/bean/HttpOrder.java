package com.ixdenex.base.bean;

import calsavel.bean.Order;

import java.io.Serializable;
import java.util.List;

public class HttpOrder implements Serializable {
    private Order order;
    private String success;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
