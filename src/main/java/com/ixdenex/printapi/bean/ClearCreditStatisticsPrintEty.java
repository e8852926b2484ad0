/*
 * Statistics print payload carrying two lists of the same ClearCreditBean.DataBean type, one for
 * records and one for payment types. The two are kept independently, and neither is filled or
 * checked here.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.ClearCreditBean;

import java.util.List;

public class ClearCreditStatisticsPrintEty extends StatisticsPrintEty {

    private List<ClearCreditBean.DataBean> dataList;
    private List<ClearCreditBean.DataBean> payTypeList;

    public List<ClearCreditBean.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ClearCreditBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public List<ClearCreditBean.DataBean> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<ClearCreditBean.DataBean> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
