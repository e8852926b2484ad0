/*
 * Writes upload-log entries for each stage of Koubei order handling. Each public method starts
 * from base, which stamps the machine id and the current time, then adds fields for its stage as
 * JSON. The entry is logged under the order number with a tag naming the stage. The helper keeps
 * no state beyond its lazily created singleton.
 */
package com.ixdenex.koubei;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPostPayPrcoessModel;

import calsavel.bean.Order;

/**
 * 口碑订单各环节（收到推送、轮询、接单、拒单、同步订单）的请求和结果，记到上传日志里，便于排查。
 */
public class KoubeiUploadInfoHelper {

    /**
     * Passed in place of a trade number at stages that have none to hand.
     */
    private static final String NO_TRADE_NO = "11111111";

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built object.
     */
    private static volatile KoubeiUploadInfoHelper instance;

    private KoubeiUploadInfoHelper() {
    }

    public static KoubeiUploadInfoHelper getInstance() {
        if (instance == null) {
            synchronized (KoubeiUploadInfoHelper.class) {
                if (instance == null) {
                    instance = new KoubeiUploadInfoHelper();
                }
            }
        }
        return instance;
    }

    private JSONObject base(Context context) {
        JSONObject info = new JSONObject();
        info.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // Milliseconds since the epoch when the entry is built, not when the event happened.
        info.put("time", System.currentTimeMillis());
        return info;
    }

    /**
     * 收到口碑下单推送；isAuto 为是否自动接单。
     */
    public void setUploadInfoWhenReceivePushMsg(ReceiverBean bean, Context context, boolean isAuto) {
        JSONObject info = base(context);
        info.put("autoReceipt", isAuto);
        info.put("push", JSON.toJSONString(bean));
        // A null push bean is still logged, under an empty order number.
        NorlaRixLogger.getLogger().logServiceUpload(bean == null ? "" : bean.getOrderNum(), NO_TRADE_NO,
                "KoubeiUploadInfoHelper$receivePushMsg", info.toJSONString());
    }

    /**
     * 轮询到的口碑订单。
     */
    public void setUploadInfoWhenPollingOrder(KoubeiOrderBean koubeiOrderBean, Context context) {
        // Nothing is logged when the poll result or its order list is null.
        if (koubeiOrderBean == null || koubeiOrderBean.getOrders() == null) {
            return;
        }
        // Writes one entry per polled order, each repeating the overall success flag and message;
        // only this stage logs the order's own trade number.
        for (KoubeiOrderBean.OrdersBean order : koubeiOrderBean.getOrders()) {
            JSONObject info = base(context);
            info.put("success", koubeiOrderBean.isSuccess());
            info.put("msg", koubeiOrderBean.getMsg());
            NorlaRixLogger.getLogger().logServiceUpload(order.getOrderNum(), order.getTradeNo(),
                    "KoubeiUploadInfoHelper$pollingOrder", info.toJSONString());
        }
    }

    /**
     * 接单（processOrderV2）的请求和结果。
     */
    public void setUploadInfoWhenReceipt(Order order, String url, KoubeiPostPayPrcoessModel model, Context context) {
        JSONObject info = base(context);
        info.put("url", url);
        // A null model logs success as false and msg as null.
        info.put("success", model != null && model.isSuccess());
        info.put("msg", model == null ? null : model.getMsg());
        NorlaRixLogger.getLogger().logServiceUpload(order == null ? "" : order.getOrderNum(), NO_TRADE_NO,
                "KoubeiUploadInfoHelper$receipt", info.toJSONString());
    }

    /**
     * 拒单（invalidOrder）的请求和结果；isTimeOut 为是否超时自动拒单。
     */
    public void setUploadInfoWhenRefusePostPay(String orderNum, String url, HttpResult httpResult, Context context, boolean isTimeOut) {
        JSONObject info = base(context);
        info.put("url", url);
        info.put("timeout", isTimeOut);
        // The whole HttpResult is serialised, so its full content lands in the log.
        info.put("result", JSON.toJSONString(httpResult));
        NorlaRixLogger.getLogger().logServiceUpload(orderNum, NO_TRADE_NO,
                "KoubeiUploadInfoHelper$refusePostPay", info.toJSONString());
    }

    /**
     * 同步订单（后付）失败的请求和结果。
     */
    public void setUploadOrderInfoInPostPay(String orderNum, String url, HttpResult httpResult, Context context) {
        JSONObject info = base(context);
        info.put("url", url);
        info.put("result", JSON.toJSONString(httpResult));
        NorlaRixLogger.getLogger().logServiceUpload(orderNum, NO_TRADE_NO,
                "KoubeiUploadInfoHelper$uploadOrderInPostPay", info.toJSONString());
    }
}
