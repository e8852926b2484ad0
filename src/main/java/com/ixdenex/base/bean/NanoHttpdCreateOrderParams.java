package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NanoHttpdCreateOrderParams implements Serializable {
    private int data;
    private String msg;
    private int resultCode;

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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
