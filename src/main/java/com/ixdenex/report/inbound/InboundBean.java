/*
 * Holds one display row of the inbound report as four strings. InboundPresenter fills goodsName,
 * rkCount, kyCount and all from a response row's goods name, rkNum, pdNum and hjNum, in that
 * order, and the same rows are handed to printing.
 */
package com.ixdenex.report.inbound;

public class InboundBean {
    String goodsName;
    String rkCount;
    String kyCount;
    String all;



    public InboundBean() {
    }

    public InboundBean(String goodsName, String rkCount, String kyCount, String all) {
        this.goodsName = goodsName;
        this.rkCount = rkCount;
        this.kyCount = kyCount;
        this.all = all;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRkCount() {
        return rkCount;
    }

    public void setRkCount(String rkCount) {
        this.rkCount = rkCount;
    }

    public String getKyCount() {
        return kyCount;
    }

    public void setKyCount(String kyCount) {
        this.kyCount = kyCount;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
