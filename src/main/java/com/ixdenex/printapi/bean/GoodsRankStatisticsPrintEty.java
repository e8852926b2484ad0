/*
 * Statistics print payload for a goods ranking. It holds three double totals plus a list of
 * ItemStatisticsDetail rows, on top of the shared StatisticsPrintEty fields.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;

import java.util.List;

public class GoodsRankStatisticsPrintEty extends StatisticsPrintEty {

    /**
     * The three totals are stored independently, and nothing here sums goodsRankList into them.
     * They stay 0.0 unless a caller sets them to match the list.
     */
    private double salesTotalMoney;
    private double totalAddedValue;
    private double businessTotalMoney;

    private List<ItemStatisticsDetail> goodsRankList;

    public double getSalesTotalMoney() {
        return salesTotalMoney;
    }

    public void setSalesTotalMoney(double salesTotalMoney) {
        this.salesTotalMoney = salesTotalMoney;
    }

    public double getTotalAddedValue() {
        return totalAddedValue;
    }

    public void setTotalAddedValue(double totalAddedValue) {
        this.totalAddedValue = totalAddedValue;
    }

    public double getBusinessTotalMoney() {
        return businessTotalMoney;
    }

    public void setBusinessTotalMoney(double businessTotalMoney) {
        this.businessTotalMoney = businessTotalMoney;
    }

    public List<ItemStatisticsDetail> getGoodsRankList() {
        return goodsRankList;
    }

    public void setGoodsRankList(List<ItemStatisticsDetail> goodsRankList) {
        this.goodsRankList = goodsRankList;
    }
}
