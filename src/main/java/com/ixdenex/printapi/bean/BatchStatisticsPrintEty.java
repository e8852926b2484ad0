/*
 * Statistics print payload that adds a nested list of StatisticsPrintEty entries to the shared
 * fields, so one object can hold several statistics payloads.
 */
package com.ixdenex.printapi.bean;

import java.util.List;

public class BatchStatisticsPrintEty extends StatisticsPrintEty {

    private List<StatisticsPrintEty> dataList;

    public List<StatisticsPrintEty> getDataList() {
        return dataList;
    }

    public void setDataList(List<StatisticsPrintEty> dataList) {
        this.dataList = dataList;
    }
}
