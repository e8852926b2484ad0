/*
 * Statistics print payload carrying a list of CurrentPromotion entries, named goodList, in
 * addition to the inherited StatisticsPrintEty fields.
 */
package com.ixdenex.printapi.bean;

import calsavel.bean.CurrentPromotion;

import java.util.List;

public class LockGoodsStatisticsPrintEty extends StatisticsPrintEty {

    private List<CurrentPromotion> goodList;

    public List<CurrentPromotion> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<CurrentPromotion> goodList) {
        this.goodList = goodList;
    }
}
