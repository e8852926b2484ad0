/*
 * Pairs an orderNum with a tableNum. Both are plain Strings, so passing them to the constructor in
 * swapped order still compiles.
 */
package com.norlarix.remote.kds.main;

/**
 * 绑定桌台的model
 *
 */

public class BindTableRequestModel {
    public String orderNum;
    public String tableNum;

    public BindTableRequestModel() {
    }

    public BindTableRequestModel(String orderNum, String tableNum) {
        this.orderNum = orderNum;
        this.tableNum = tableNum;
    }
}
