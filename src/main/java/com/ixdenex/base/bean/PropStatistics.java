package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class PropStatistics implements Serializable {
    private List<PropStatistics.DatasBean> datas;

    public List<PropStatistics.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PropStatistics.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
    }
}
