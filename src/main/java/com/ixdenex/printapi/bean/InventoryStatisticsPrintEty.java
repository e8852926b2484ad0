/*
 * Statistics print payload holding a list of InventoryBean rows on top of the shared
 * StatisticsPrintEty fields, with plain get and set.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.report.inventory.InventoryBean;

import java.util.List;

public class InventoryStatisticsPrintEty extends StatisticsPrintEty {

    private List<InventoryBean> dataList;

    public List<InventoryBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<InventoryBean> dataList) {
        this.dataList = dataList;
    }
}
