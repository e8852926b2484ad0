/*
 * Statistics print payload with a turnover value held as a String and a list of SlotStatistics
 * entries, added to the shared StatisticsPrintEty fields. The turnover is not computed from the
 * list.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.tablet.bean.SlotStatistics;

import java.util.List;

public class TimeIntervalStatisticsPrintEty extends StatisticsPrintEty {

    private String turnover;
    private List<SlotStatistics> timeInfo;

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public List<SlotStatistics> getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(List<SlotStatistics> timeInfo) {
        this.timeInfo = timeInfo;
    }
}
