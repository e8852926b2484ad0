package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SortAddInfo implements Serializable {
    private String success;
    private SortAddInfo.DataBean data;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public SortAddInfo.DataBean getData() {
        return data;
    }

    public void setData(SortAddInfo.DataBean data) {
        this.data = data;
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
