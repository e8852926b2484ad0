/*
 * Serializable pair of a bar code and a date, both kept as raw strings with no parsing or format
 * check.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BarSearch implements Serializable {
    private String barCode;
    private String date;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
