/*
 * Statistics print payload that carries a list of GoodsEstimateEty items next to the inherited
 * StatisticsPrintEty fields, stored as the given reference.
 */
package com.ixdenex.printapi.bean;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

public class EstimateStatisticsPrintEty extends StatisticsPrintEty {

    private List<GoodsEstimateEty> dataList;

    public List<GoodsEstimateEty> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoodsEstimateEty> dataList) {
        this.dataList = dataList;
    }
}
