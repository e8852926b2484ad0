/*
 * Statistics print payload adding a list of PropStatistics.DatasBean entries to the shared
 * StatisticsPrintEty fields; the list is kept as passed, null included.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.PropStatistics;

import java.util.List;

public class PropertyStatisticsPrintEty extends StatisticsPrintEty {

    private List<PropStatistics.DatasBean> dataList;

    public List<PropStatistics.DatasBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PropStatistics.DatasBean> dataList) {
        this.dataList = dataList;
    }
}
