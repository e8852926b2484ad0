/*
 * Plain data holder for the common header of a report print job: callers fill it through the
 * setters and hand it to a print event. The oldData event travels with it, so the older print
 * format can be produced from the same object. The generic bound in BatchReportFragment lets
 * report-specific subclasses be used wherever this header is expected.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.print.inner.format.old.event.BaseReportEvent;

/**
 * 报表打印数据的公共表头：打印时间、统计区间、机器、店名、收银员、合计，
 * 以及旧格式打印所用的事件（oldData）。
 */
public class StatisticsPrintEty {

    private String printDate;
    private String startDate;
    private String endDate;
    private String machineName;
    private String shopperName;
    private String cashierName;
    /**
     * Both totals are doubles and default to 0 when never set; whole counts are stored here as
     * doubles.
     */
    private double totalNum;
    private double totalPrice;
    /**
     * Event for the older print path; BatchReportFragment treats an ErrorPrintEvent here as a
     * failed load and shows no rows.
     */
    private BaseReportEvent oldData;

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BaseReportEvent getOldData() {
        return oldData;
    }

    public void setOldData(BaseReportEvent oldData) {
        this.oldData = oldData;
    }
}
