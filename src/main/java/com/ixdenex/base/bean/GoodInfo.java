package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfo implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class GoodBean implements Serializable {
    }
}
