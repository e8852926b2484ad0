package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmsNotEnoughModle implements Serializable {
    private int data;
    private String type;
    private boolean success;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
