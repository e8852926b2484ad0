package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class HttpOrder implements Serializable {
    private String order;
    private boolean success;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
