package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmartBean implements Serializable {
    private String data;
    private String code;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {
    }
}
