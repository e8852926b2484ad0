package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginToken implements Serializable {
    private String data;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
