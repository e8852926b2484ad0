package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NanoHttpdCreateOrderParams implements Serializable {
    private int data;
    private CharSequence resultCode;
    private String msg;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public CharSequence getResultCode() {
        return resultCode;
    }

    public void setResultCode(CharSequence resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
