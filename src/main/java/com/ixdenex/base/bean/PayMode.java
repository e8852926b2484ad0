/*
 * Holds a list of PayModeEty entries alongside code and msg Strings. The nested DataBean declares
 * no fields and is not the element type of data, which uses PayModeEty instead.
 */
package com.ixdenex.base.bean;

import calsavel.bean.PayModeEty;

import java.io.Serializable;
import java.util.List;

public class PayMode implements Serializable {
    private List<PayModeEty> data;
    private String code;
    private String msg;

    public List<PayModeEty> getData() {
        return data;
    }

    public void setData(List<PayModeEty> data) {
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
