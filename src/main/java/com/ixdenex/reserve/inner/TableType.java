/*
 * Pairs two table-name categories with fixed numbers from getNum: Only is 1 and Fisrt is 2.
 */
package com.ixdenex.reserve.inner;

/**
 * Description : 桌号名称分类 （直接集成与包厢预订）
 */

public enum TableType {
    Only(1),
    Fisrt(2);

    private int num;

    TableType(int i) {
        this.num = i;
    }

    public int getNum() {
        return num;
    }
}
