package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class ClearCreditBean implements Serializable {
    private int code;
    private ClearCreditStatisticsPrintEty data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ClearCreditStatisticsPrintEty getData() {
        return data;
    }

    public void setData(ClearCreditStatisticsPrintEty data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
