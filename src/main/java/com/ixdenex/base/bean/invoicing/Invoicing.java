/*
 * Holds a list of BarCounter entries for the invoicing module; the list is stored and returned as
 * the same reference, with no copy.
 */
package com.ixdenex.base.bean.invoicing;

import calsavel.bean.BarCounter;

import java.util.List;

/**
 * 进销存模块实体
 */
public class Invoicing {
    private List<BarCounter> barCounter;

    public List<BarCounter> getBarCounter() {
        return barCounter;
    }

    public void setBarCounter(List<BarCounter> barCounter) {
        this.barCounter = barCounter;
    }
}
