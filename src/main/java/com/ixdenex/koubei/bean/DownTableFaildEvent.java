/*
 * Immutable value holding an order number, a table name and an int failure code, all fixed in the
 * constructor and readable only through getters.
 */
package com.ixdenex.koubei.bean;

public class DownTableFaildEvent {
    private String orderNum;
    private String tableName;
    private int faildCode;

    public DownTableFaildEvent(String orderNum, String tableName, int faildCode){
        this.orderNum = orderNum;
        this.tableName = tableName;
        this.faildCode = faildCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTableName() {
        return tableName;
    }

    public int getFaildCode() {
        return faildCode;
    }
}
