package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GrayInfo implements Serializable {
    private int data;
    private String msg;
    private boolean success;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Data implements Serializable {
    }
}
