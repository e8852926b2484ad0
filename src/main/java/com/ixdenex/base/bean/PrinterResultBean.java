package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class PrinterResultBean implements Serializable {
    private String data;
    private String success;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
    }
}
