package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentPromotionBuffet implements Serializable {
    private List<RelMachineDiningArea> data;

    public List<RelMachineDiningArea> getData() {
        return data;
    }

    public void setData(List<RelMachineDiningArea> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
