package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginToken implements Serializable {
    private int data;
    private String msg;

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
}
