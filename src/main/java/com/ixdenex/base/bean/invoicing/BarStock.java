/*
 * Groups one BarCounter with a list of BarDocumentItem entries. The setter stores the list
 * reference it is given and the getter returns that same object, so changes made through either
 * side are seen by the other.
 */
package com.ixdenex.base.bean.invoicing;

import calsavel.bean.BarCounter;
import calsavel.bean.BarDocumentItem;

import java.util.List;

/**
 * 酒吧库存实体
 */

public class BarStock {
    private BarCounter barCounter;
    private List<BarDocumentItem> goodsList;

    public BarCounter getBarCounter() {
        return barCounter;
    }

    public void setBarCounter(BarCounter barCounter) {
        this.barCounter = barCounter;
    }

    public List<BarDocumentItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<BarDocumentItem> goodsList) {
        this.goodsList = goodsList;
    }
}
