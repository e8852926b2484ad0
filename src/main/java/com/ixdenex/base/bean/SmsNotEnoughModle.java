package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmsNotEnoughModle implements Serializable {
    private String data;
    private String success;
    private int type;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
