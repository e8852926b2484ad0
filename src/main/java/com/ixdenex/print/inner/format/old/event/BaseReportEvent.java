/*
 * Holds the shared header values of report print events as plain strings: print time, period start
 * and end, machine name and shop name. All of them are null until set, and setPrinter does
 * nothing, so report events keep no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;

/**
 * 报表打印事件的公共部分：打印时间、统计起止时间、机器号和店名。
 */
public abstract class BaseReportEvent implements IPrintEvent {

    /**
     * Dates are kept as already formatted text; nothing here parses or checks them.
     */
    private String printDate;
    private String startDate;
    private String endDate;
    private String machineName;
    private String shopperName;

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

    /**
     * 报表打印不按打印机区分，打印机不保存。
     */
    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
