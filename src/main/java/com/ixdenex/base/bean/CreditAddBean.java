package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class CreditAddBean implements Serializable {
    private CreditAccount data;

    public CreditAccount getData() {
        return data;
    }

    public void setData(CreditAccount data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
