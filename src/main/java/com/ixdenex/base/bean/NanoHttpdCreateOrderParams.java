package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NanoHttpdCreateOrderParams implements Serializable {
    private CharSequence resultCode;
    private String data;
    private String msg;

    public CharSequence getResultCode() {
        return resultCode;
    }

    public void setResultCode(CharSequence resultCode) {
        this.resultCode = resultCode;
    }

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
