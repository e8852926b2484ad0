/*
 * String codes for Koubei orders: the update and delete accept-check types, the dinner order
 * statuses FINISH, CLOSE, SUCCESS and WAIT_PAY, and the string "10000" held as
 * KOUBEI_BACK_SUCCESS.
 */
package com.ixdenex.koubei.util;

public class KoubeiConstants {

    /**
     * 口碑订单接单验证类型，修改订单
     */
    public static final String KOUBEI_UPDATE = "update";

    /**
     * 口碑订单接单验证类型，删除
     */
    public static final String KOUBEI_DELETE = "delete";

    /**
     * 口碑餐饮订单状态，已完成
     */
    public static final String KOUBEI_FINISH = "FINISH";

    /**
     * 口碑餐饮订单状态，已撤单
     */
    public static final String KOUBEI_CLOSE = "CLOSE";

    /**
     * 口碑餐饮订单状态，已支付
     */
    public static final String KOUBEI_SUCCESS = "SUCCESS";

    /**
     * 口碑餐饮订单，待支付
     */
    public static final String KOUBEI_WAIT_PAY = "WAIT_PAY";

    public static final String KOUBEI_BACK_SUCCESS = "10000";

}
