/*
 * Statistics print payload carrying a goodsList of GoodsPrintBean entries on top of the shared
 * StatisticsPrintEty fields; TemporaryGoodsStatisticsPrintEty uses the same element type.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.GoodsPrintBean;

import java.util.List;

public class RetreatItemStatisticsPrintEty extends StatisticsPrintEty {

    private List<GoodsPrintBean> goodsList;

    public List<GoodsPrintBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsPrintBean> goodsList) {
        this.goodsList = goodsList;
    }
}
