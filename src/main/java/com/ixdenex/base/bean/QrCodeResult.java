package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a data String, a msg String, and a success flag that defaults to false and is set
 * independently of data. The nested DataBean holds no fields, and data is a String rather than
 * that type.
 */
public class QrCodeResult implements Serializable {
    private String data;
    private String msg;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
    }
}
