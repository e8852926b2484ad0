/*
 * Serializable holder for the values that identify one shop, store, machine and account, kept in
 * public mutable fields. UploadExceptionInfoRequest copies them one by one. The three constants
 * are shared code values.
 */
package com.norlarix.logger.model;

import java.io.Serializable;

public class ShopMessage implements Serializable {
    //POS主服务
    public static final String POS = "71";
    //扫码点餐
    public static final String POS_DINNER = "72";
    //自助点餐
    public static final String BUFFET = "73";

    public String shopId;
    public String storeId;
    public String machineId;
    public String username;
    public String nick;
    public String outSupportId;

    /**
     * Takes its arguments in field order and checks none of them, so any may be null.
     */
    public ShopMessage(String shopId, String storeId, String machineId, String username, String nick, String outSupportId) {
        this.shopId = shopId;
        this.storeId = storeId;
        this.machineId = machineId;
        this.username = username;
        this.nick = nick;
        this.outSupportId = outSupportId;
    }

}
