/*
 * Report event for take-out statistics. It carries the shopper name and take-out entries, both
 * null until their setters are called.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.TakeOutWay;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class TakeOutStatisticsPrintEvent extends BaseReportEvent {
    private String shopperName;
    private List<TakeOutWay.DatasBean> takeOutInfo;

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public List<TakeOutWay.DatasBean> getTakeOutInfo() {
        return takeOutInfo;
    }

    public void setTakeOutInfo(List<TakeOutWay.DatasBean> takeOutInfo) {
        this.takeOutInfo = takeOutInfo;
    }

    /**
     * Empty override: the given printer is discarded and never stored.
     */
    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
