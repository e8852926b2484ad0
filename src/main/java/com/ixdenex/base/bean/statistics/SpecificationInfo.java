package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class SpecificationInfo implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
