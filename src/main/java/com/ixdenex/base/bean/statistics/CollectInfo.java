/*
 * Describes one collected payment total with a description, a type flag, and a count and a money
 * amount kept as text. Its mixPay_list holds nested CollectInfo entries, so a total can carry a
 * breakdown whose entries can carry their own breakdowns.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

public class CollectInfo {
    private String descript;
    private int falg;//0:现金汇总数据，1：pos，2：其它支付
    private String total_count;
    private String total_money;
    /**
     * Null unless set. The constructor and the setter both keep the given list reference, so later
     * changes to that list appear here.
     */
    private List<CollectInfo> mixPay_list;

    public CollectInfo() {
    }

    public CollectInfo(String descript, int falg, String total_count, String total_money, List<CollectInfo> mixPay_list) {
        this.descript = descript;
        this.falg = falg;
        this.total_count = total_count;
        this.total_money = total_money;
        this.mixPay_list = mixPay_list;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<CollectInfo> getMixPay_list() {
        return mixPay_list;
    }

    public void setMixPay_list(List<CollectInfo> mixPay_list) {
        this.mixPay_list = mixPay_list;
    }
}
