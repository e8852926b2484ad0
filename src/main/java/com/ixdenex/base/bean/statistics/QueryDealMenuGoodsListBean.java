package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class QueryDealMenuGoodsListBean implements Serializable {
    private List<QueryDealMenuGoodsListBean.DataBean> data;

    public List<QueryDealMenuGoodsListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<QueryDealMenuGoodsListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
