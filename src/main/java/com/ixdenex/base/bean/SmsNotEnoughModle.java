package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmsNotEnoughModle implements Serializable {
    private String type;
    private String data;
    private boolean success;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
