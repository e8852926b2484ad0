package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class ClearCreditBean implements Serializable {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {
    }
}
