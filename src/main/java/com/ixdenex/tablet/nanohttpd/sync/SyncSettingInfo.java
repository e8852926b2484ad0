/*
 * Holds one boolean setting, whether pre-order table opening is locked, with bean-style accessors.
 */
package com.ixdenex.tablet.nanohttpd.sync;

/**
 * 设置数据同步实体类
 */

public class SyncSettingInfo {

    private boolean PRE_ORDER_LOCK_TABLE; // 是否锁定预点餐开台

    public boolean isPRE_ORDER_LOCK_TABLE() {
        return PRE_ORDER_LOCK_TABLE;
    }

    public void setPRE_ORDER_LOCK_TABLE(boolean PRE_ORDER_LOCK_TABLE) {
        this.PRE_ORDER_LOCK_TABLE = PRE_ORDER_LOCK_TABLE;
    }
}
