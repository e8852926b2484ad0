/*
 * Holds one inventory statistics row. The counts are kept as strings so they can be shown or
 * joined into print text as received, as InventoryStatisticsActivity.fill does. Neither
 * constructor sets id, so it stays 0 until setId is called, for example to mark the -1000 totals
 * row.
 */
package com.ixdenex.report.inventory;

/**
 * 库存统计的一行：商品名、入库数、销售数、盈亏数、当前库存。数量按接口返回的文本保存。
 * id 为 -1000 的一行是打印时拼出的合计行。
 */
public class InventoryBean {

    /**
     * Defaults to 0. The class comment reserves -1000 for the totals row, so ordinary rows should
     * avoid that value.
     */
    private int id;
    private String goodsName;
    /** 入库数 */
    private String rkCount;
    /** 销售数 */
    private String xsCount;
    /** 盈亏数 */
    private String ykCount;
    /** 当前库存 */
    private String dqCount;

    /**
     * Leaves every field null and id at 0.
     */
    public InventoryBean() {
    }

    /**
     * Values are stored as given. A null count later prints as the text "null" in fill.
     */
    public InventoryBean(String goodsName, String rkCount, String xsCount, String ykCount, String dqCount) {
        this.goodsName = goodsName;
        this.rkCount = rkCount;
        this.xsCount = xsCount;
        this.ykCount = ykCount;
        this.dqCount = dqCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getXsCount() {
        return xsCount;
    }

    public void setXsCount(String xsCount) {
        this.xsCount = xsCount;
    }

    public String getYkCount() {
        return ykCount;
    }

    public void setYkCount(String ykCount) {
        this.ykCount = ykCount;
    }

    public String getDqCount() {
        return dqCount;
    }

    public void setDqCount(String dqCount) {
        this.dqCount = dqCount;
    }
}
