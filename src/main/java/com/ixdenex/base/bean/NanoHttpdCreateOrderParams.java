package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NanoHttpdCreateOrderParams implements Serializable {
    private String data;
    private CharSequence resultCode;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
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
