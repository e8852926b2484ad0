/*
 * Pairs a quantity held as a double, so fractional amounts are kept, with a document type string;
 * both are read and written through plain accessors.
 */
package com.ixdenex.base.bean.invoicing;

/**
 * 单品Item实体
 */

public class BarGoodsItem {
    private double count;
    private String docType;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }
}
