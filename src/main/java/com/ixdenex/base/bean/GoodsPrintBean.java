/*
 * Holds one printable goods line: name, count, unit price, line price, a reason and a time string,
 * plus flags for package items and props. It only stores values; no calculation or formatting
 * happens here.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsPrintBean implements Serializable {
    /**
     * A double, so a fractional count such as 0.5 is kept as is.
     */
    private double count;
    private double unitPrice;
    private String name;
    /**
     * Nothing here computes price from count and unitPrice. With count 2 and unitPrice 3.5, price
     * stays whatever was set, not 7.0.
     */
    private double price;
    private String reason;
    /**
     * Stored as text and never parsed here.
     */
    private String time;
    private boolean packageItem;
    private boolean prop;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPackageItem() {
        return packageItem;
    }

    public void setPackageItem(boolean packageItem) {
        this.packageItem = packageItem;
    }

    public boolean isProp() {
        return prop;
    }

    public void setProp(boolean prop) {
        this.prop = prop;
    }
}
