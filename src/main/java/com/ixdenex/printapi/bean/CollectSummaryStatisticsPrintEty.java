/*
 * Statistics print payload that wraps a single TurnoverStatistics object alongside the shared
 * StatisticsPrintEty fields, with plain get and set.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.TurnoverStatistics;

public class CollectSummaryStatisticsPrintEty extends StatisticsPrintEty {

    private TurnoverStatistics data;

    public TurnoverStatistics getData() {
        return data;
    }

    public void setData(TurnoverStatistics data) {
        this.data = data;
    }
}
