package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class InventoryStatisticsBean implements Serializable {
    private List<InventoryStatisticsBean.DataBean.DatasBean> data;
    private boolean success;

    public List<InventoryStatisticsBean.DataBean.DatasBean> getData() {
        return data;
    }

    public void setData(List<InventoryStatisticsBean.DataBean.DatasBean> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
    }
}
