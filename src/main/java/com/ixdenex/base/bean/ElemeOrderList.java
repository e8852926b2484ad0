/*
 * Holds an order list as one unparsed string plus a success flag; this class does no parsing of
 * listOrders.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeOrderList implements Serializable {
    private String listOrders;
    private boolean success;

    public String getListOrders() {
        return listOrders;
    }

    public void setListOrders(String listOrders) {
        this.listOrders = listOrders;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
