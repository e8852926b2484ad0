package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class HardwareDetail implements Serializable {
    private List<HardwareDetail.DataBean> data;

    public List<HardwareDetail.DataBean> getData() {
        return data;
    }

    public void setData(List<HardwareDetail.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
