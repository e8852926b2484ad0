/*
 * Holds a list of TableServiceChargeEty rules; the getter and setter pass the same list reference
 * through without copying it.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 桌台服务费接口返回。
 */
public class TableServiceChargeResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setList is called, so callers must check for null before iterating.
     */
    private List<TableServiceChargeEty> list;

    public TableServiceChargeResult() {
    }

    public List<TableServiceChargeEty> getList() {
        return list;
    }

    public void setList(List<TableServiceChargeEty> list) {
        this.list = list;
    }

}
