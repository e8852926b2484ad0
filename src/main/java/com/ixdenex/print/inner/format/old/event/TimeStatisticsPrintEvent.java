/*
 * Report event for time-slot statistics. It carries the shopper name, turnover text and per-slot
 * entries, each assigned by a setter.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.tablet.bean.SlotStatistics;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class TimeStatisticsPrintEvent extends BaseReportEvent {
    private String shopperName;
    private String turnover;
    private List<SlotStatistics> timeInfo;

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    /**
     * Returns the stored text as is. Unlike TemporaryPrintEvent, it applies no "0.00" default, so
     * it may be null.
     */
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

    /**
     * No-op; the printer is not kept.
     */
    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
