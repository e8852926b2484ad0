package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class FindOrderModel implements Serializable {
    private OrderBean order;
    private String success;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class OrderBean implements Serializable {
    }
}
