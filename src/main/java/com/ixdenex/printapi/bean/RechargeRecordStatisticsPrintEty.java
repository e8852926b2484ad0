/*
 * Statistics print payload holding a list of RechargeRecordBean entries next to the inherited
 * StatisticsPrintEty fields, exposed by a plain getter and setter.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.member.bean.RechargeRecordBean;

import java.util.List;

public class RechargeRecordStatisticsPrintEty extends StatisticsPrintEty {

    private List<RechargeRecordBean> dataList;

    public List<RechargeRecordBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RechargeRecordBean> dataList) {
        this.dataList = dataList;
    }
}
