/*
 * Holds the values for one device business-statistics printout; they are filled only through
 * setters, and each setter stores its argument exactly as given.
 */
package com.ixdenex.tablet.bean;

import java.util.List;

/**
 * 设备营业统计的打印内容
 */
public class Turnover {

    private String shopperName;
    private String date;
    private String machinename;
    /**
     * Stored by reference, so later changes the caller makes to the list show through here.
     */
    private List<String> audit;
    /**
     * Same as audit: the array itself is kept, not a copy.
     */
    private String[] refuseItem;
    private String startdate;
    private String stopdate;

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMachinename(String machinename) {
        this.machinename = machinename;
    }

    public void setAudit(List<String> audit) {
        this.audit = audit;
    }

    public void setRefuseItem(String[] refuseItem) {
        this.refuseItem = refuseItem;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStopdate(String stopdate) {
        this.stopdate = stopdate;
    }
}
