/*
 * Wraps one local Order entity returned by the cloud with a success flag. The order is null until
 * set.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Order;

import java.io.Serializable;
import java.util.List;

public class HttpOrder implements Serializable {
    private Order order;
    private boolean success;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
