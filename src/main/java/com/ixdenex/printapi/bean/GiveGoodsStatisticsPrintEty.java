/*
 * Statistics print payload adding a goodsList of GiveItemDatasBean entries to the shared
 * StatisticsPrintEty fields; the setter keeps the caller's list rather than copying it.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;

import java.util.List;

public class GiveGoodsStatisticsPrintEty extends StatisticsPrintEty {

    private List<GiveItemDatasBean> goodsList;

    public List<GiveItemDatasBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GiveItemDatasBean> goodsList) {
        this.goodsList = goodsList;
    }
}
