package com.ixdenex.base.bean;

import calsavel.bean.RelMachineDiningArea;

import java.io.Serializable;
import java.util.List;

public class PayMode implements Serializable {
    private List<RelMachineDiningArea> data;
    private String code;
    private String msg;

    public List<RelMachineDiningArea> getData() {
        return data;
    }

    public void setData(List<RelMachineDiningArea> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
