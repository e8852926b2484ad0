/*
 * Report event for temporary goods. It holds the shopper name, turnover text and goods list. The
 * full constructor also fills the inherited print date, machine name and date range.
 */
package com.ixdenex.print.inner.format.old.event;

import android.text.TextUtils;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GoodTemporary;

import java.util.List;

public class TemporaryPrintEvent extends BaseReportEvent {
    private String shopperName;
    private String turnover;
    private List<GoodTemporary> data;

    public TemporaryPrintEvent() {
    }

    /**
     * Fills every field in one call. Values are stored as given, and the list reference is shared
     * with the caller.
     */
    public TemporaryPrintEvent(String shopperName, String printDate, String machineName, String turnover,
                               String startDate, String endDate, List<GoodTemporary> data) {
        this.shopperName = shopperName;
        setPrintDate(printDate);
        setMachineName(machineName);
        this.turnover = turnover;
        setStartDate(startDate);
        setEndDate(endDate);
        this.data = data;
    }

    /**
     * A null or empty turnover is reported as "0.00", so callers always get printable text. The
     * stored field itself is left unchanged.
     */
    public String getTurnover() {
        if (TextUtils.isEmpty(turnover)){
            return "0.00";
        }else{
            return turnover;
        }
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public List<GoodTemporary> getData() {
        return data;
    }

    public void setData(List<GoodTemporary> data) {
        this.data = data;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
