package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class SpecificationInfo implements Serializable {
    private List<InventoryStatisticsBean.DataBean.DatasBean> data;

    public List<InventoryStatisticsBean.DataBean.DatasBean> getData() {
        return data;
    }

    public void setData(List<InventoryStatisticsBean.DataBean.DatasBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
