package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfo implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public static class GoodBean implements Serializable {
    }
}
