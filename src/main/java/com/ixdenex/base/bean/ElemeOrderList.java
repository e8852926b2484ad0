package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeOrderList implements Serializable {
    private String success;
    private String listOrders;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getListOrders() {
        return listOrders;
    }

    public void setListOrders(String listOrders) {
        this.listOrders = listOrders;
    }
}
