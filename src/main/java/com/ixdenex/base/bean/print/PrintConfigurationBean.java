/*
 * Collects print settings keyed by the strings categoryId, goodsId and printerGuid, together with
 * flags and a count. Only intIsPrint is an int. isSingle, isSplitOrder and printCount are strings,
 * so their values are compared or parsed as text.
 */
package com.ixdenex.base.bean.print;

import java.io.Serializable;
import java.util.List;

public class PrintConfigurationBean implements Serializable {
    private String categoryId;
    private String goodsId;
    /**
     * A primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int intIsPrint;
    private String isSingle;
    private String isSplitOrder;
    /**
     * printCount is text, and turning it into a number needs a parse that fails on null or
     * non-digit input.
     */
    private String printCount;
    private String printerGuid;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getIntIsPrint() {
        return intIsPrint;
    }

    public void setIntIsPrint(int intIsPrint) {
        this.intIsPrint = intIsPrint;
    }

    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getIsSplitOrder() {
        return isSplitOrder;
    }

    public void setIsSplitOrder(String isSplitOrder) {
        this.isSplitOrder = isSplitOrder;
    }

    public String getPrintCount() {
        return printCount;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public String getPrinterGuid() {
        return printerGuid;
    }

    public void setPrinterGuid(String printerGuid) {
        this.printerGuid = printerGuid;
    }
}
