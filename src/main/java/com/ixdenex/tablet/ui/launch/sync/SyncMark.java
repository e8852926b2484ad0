/*
 * Holds the Intent extra keys and data type codes shared by the sync screens. DataSyncPartActivity
 * sends syncTable under the from key, together with syncAll and syncList.
 */
package com.ixdenex.tablet.ui.launch.sync;

public class SyncMark {
    /**
     * The string constants are extra keys; the int constants below are data type codes.
     */
    public static final String syncShelves = "syncShelves";
    public static final String syncAll = "syncAll";
    public static final String syncList = "syncList";
    public static final String from = "syncFrom";
    public static final int syncMust=0;//必须初始化加载
    public final static int syncshopperConfig = 1;
    public static final int syncTable = 2;
    public static final int syncGoodsRelevant = 3;// adv_shopper_good， adv_group_shopper
    public static final int syncPropRelevant = 4;// adv_property_option，property
    public static final int syncPayModel = 5;// model表
    public static final int syncUser = 8;// 用户权限同步
    public static final int syncJurisdiction = 9;// 权限
    public static final int syncPromotion = 10;// 优惠方式
    public static final int syncTicket = 11;// 套餐
    private int datType;
    /**
     * Package-private, so SyncMark objects can only be created inside this package, each wrapping
     * one type code.
     */
    SyncMark(int datType) {
        this.datType = datType;
    }
    public int getDatType() {
        return datType;
    }
}
