/*
 * Declares a sync that takes a list of BarCounter rows and a query that returns all of them.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BarCounter;

import java.util.List;

public interface InvoicingBiz {
    void syncBarCounter(List<BarCounter> barCounter);

    List<BarCounter> findAllCounter();
}
