/*
 * Statistics print payload holding a list of TakeOutWay.DatasBean entries beside the inherited
 * StatisticsPrintEty fields, stored as the given reference.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.TakeOutWay;

import java.util.List;

public class TakeOutStatisticsPrintEty extends StatisticsPrintEty {

    private List<TakeOutWay.DatasBean> dataList;

    public List<TakeOutWay.DatasBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<TakeOutWay.DatasBean> dataList) {
        this.dataList = dataList;
    }
}
