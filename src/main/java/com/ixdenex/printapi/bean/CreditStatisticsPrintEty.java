/*
 * Statistics print payload holding a list of CreditBean entries on top of the shared
 * StatisticsPrintEty fields; the list stays null until set.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.CreditBean;

import java.util.List;

public class CreditStatisticsPrintEty extends StatisticsPrintEty {
    private List<CreditBean> dataList;

    public List<CreditBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CreditBean> dataList) {
        this.dataList = dataList;
    }
}
