/*
 * Stores one table's fields as strings, except type, which is an int. Unlike most of the beans
 * beside it, it does not implement Serializable, so a Java-serialized object graph that holds it
 * fails with NotSerializableException.
 */
package com.ixdenex.base.bean;

/**
 * 桌台服务费规则中的一张桌台（同步时 table_infos 下发）
 */
public class TableInfoEty {
    private String table_id;
    private String table_name;
    /**
     * min_price and value are strings, and nothing here parses them, so callers convert them
     * before doing any arithmetic.
     */
    private String min_price;
    private String value;
    private int type;
    private String table_type;

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTable_type() {
        return table_type;
    }

    public void setTable_type(String table_type) {
        this.table_type = table_type;
    }
}
