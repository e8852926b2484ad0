/*
 * Lightweight table reference holding only a display name and a uid string, Serializable so it can
 * be passed between components or stored.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class DiningAreaSimple implements Serializable {
    private String tableName;
    private String tableUid;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }
}
