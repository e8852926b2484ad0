/*
 * Builds short JSON notices from the cashier to this shop's scan-to-order H5 pages and publishes
 * them through the app-wide MQTT sender. It also hands out new MQTT4YHBC clients. Each public
 * notice method only picks a type string and passes its text to noticeH5, which adds the fixed
 * source and a time-based msgCode and then sends to the topic built from the current shop id.
 */
package com.ixdenex.dish.inner.utils;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.MQTT;

import yhbc.aliyun.lmq.MQTT4YHBC;

/**
 * MQTT 客户端的创建，以及收银端推给扫码点餐 H5 的通知 (发到本店的 H5 主题，消息格式同心跳：source/type/msg/msgCode)
 */
public class MqttHelper {

    private static final String SOURCE = "shopper";

    private MqttHelper() {
    }

    /**
     * Returns a fresh instance on every call; nothing is cached here.
     */
    public static MQTT4YHBC createMQTT4YHBC() {
        return new MQTT4YHBC();
    }

    /**
     * 本店 H5 点餐的主题
     */
    private static String h5Topic() {
        // Read again on every send, so it follows the shop detail BaseApp holds at that moment;
        // for shop id 1001 the topic is "1001_h5/".
        return BaseApp.getInstance().getShopperDetail().getShopper_id() + "_h5/";
    }

    private static void noticeH5(String type, String msg) {
        JSONObject obj = new JSONObject();
        obj.put("source", SOURCE);
        obj.put("type", type);
        obj.put("msg", msg);
        // Current time in milliseconds as text, so two notices sent in the same millisecond carry
        // the same msgCode.
        obj.put("msgCode", String.valueOf(System.currentTimeMillis()));
        MQTT.getInstanse().send_msg(obj.toJSONString(), h5Topic());
    }

    /**
     * H5 下的单已在收银端落单 (桌台uid space 订单号)
     */
    public static void noticeH5PlaceOrder(String msg) {
        noticeH5("placeOrder", msg);
    }

    /**
     * 收银端给扫码订单加菜
     */
    public static void posAddItemNoticeH5(String orderNum) {
        noticeH5("posAddItem", orderNum);
    }

    /**
     * 收银端拒绝了 H5 订单
     */
    public static void posRefuseOrderNoticeH5(String msg) {
        noticeH5("posRefuseOrder", msg);
    }

    /**
     * 收银端拒绝了 H5 订单中的部分菜品
     */
    public static void posReturnItemNoticeH5(String msg) {
        noticeH5("posReturnItem", msg);
    }

    /**
     * 扫码订单已在收银端结账 (桌台uid space 桌号 space 订单号)
     */
    public static void payCompleteNotifyH5(String msg) {
        noticeH5("payComplete", msg);
    }

    /**
     * 服务呼叫已被收银端接收 (桌号)
     */
    public static void noticeGuestReceived(String tableNumber) {
        noticeH5("guestReceived", tableNumber);
    }
}
