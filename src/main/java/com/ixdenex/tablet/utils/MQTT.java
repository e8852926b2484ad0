/*
 * Keeps one MQTT4YHBC client for the device, created the first time the singleton is requested:
 * createNewClient builds it through MqttHelper, connects with CLIENT_ID and subscribes to the
 * device topic, and also to the shopper-wide topic unless BaseApp reports a vice machine. send_msg
 * publishes on a background pool thread, reconnecting and resubscribing the same way first if the
 * client says it is disconnected. MessageFeedback wraps a message in a JSON envelope and sends it
 * through send_msg to the shopper's "_cmd/" topic. CLIENT_ID and both topic arrays read BaseApp's
 * shopper detail and config, so those must be loaded before MQTT is first used.
 */
package com.ixdenex.tablet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.tablet.BaseApp;

import yhbc.aliyun.lmq.MQTT4YHBC;

public class MQTT {
    /**
     * Built once, when the class is loaded; for example shopper id "12" and machine id "3" give
     * "12_3_winboxpos".
     */
    public static String CLIENT_ID = BaseApp.getInstance().getShopperDetail()
            .getShopper_id() + "_" + BaseApp.getInstance().getConfigXml().getMachineId() + "_winboxpos";


    private static MQTT mqtt;
    private MQTT4YHBC mqttClint;

    /**
     * Shopper-wide topic "<shopperId>/", subscribed only when the app is not the vice machine.
     */
    final String[] topicFilters2 = new String[]{
            BaseApp.getInstance().getShopperDetail().getShopper_id() + "/"
    };
    /**
     * Device topic "<shopperId>_<machineId>/", subscribed by both main and vice machines.
     */
    final String[] topicFilters = new String[]{
            BaseApp.getInstance().getShopperDetail()
                    .getShopper_id() + "_" + BaseApp.getInstance().getConfigXml().getMachineId() + "/"
    };

    private MQTT() {
        createNewClient();
    }

    public static MQTT getInstanse() {
        if (mqtt == null) {
            mqtt = new MQTT();
        }
        return mqtt;
    }

    public void setMqttClint(MQTT4YHBC mqttClint) {
        this.mqttClint = mqttClint;
    }

    public MQTT4YHBC getMqttClint() {
        return mqttClint;
    }

    private void createNewClient() {
        try {
            // On the constructor path the field is still null, so nothing is closed there.
            if (mqttClint != null) {
                this.mqttClint.close();
            }
            this.mqttClint = MqttHelper.createMQTT4YHBC();
            mqttClint.connectNoAutoClose(CLIENT_ID);
            if (!BaseApp.getInstance().isVice) {
                mqttClint.subscribe(topicFilters);
                mqttClint.subscribe(topicFilters2);
            } else {
                mqttClint.subscribe(topicFilters);
            }
        } catch (Exception e) {
            // Failures while creating, connecting or subscribing are only logged; getInstanse
            // still returns the instance.
            e.printStackTrace();
        }
    }


    public void send_msg(String msg, String to) {
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    // Reached through the singleton rather than the enclosing fields; both name
                    // the same client because only one MQTT is ever created.
                    if (!MQTT.getInstanse().getMqttClint().isConnected()) {
                        MQTT.getInstanse().getMqttClint().reconnect();
                        if (!BaseApp.getInstance().isVice) {
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters);
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters2);
                        } else {
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters);
                        }

                    }
                    // The "to" argument is the topic and msg is the payload.
                    MQTT.getInstanse().getMqttClint().publish(to, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void MessageFeedback(String msg, String key, String value) {
        JSONObject obj = new JSONObject();
        obj.put("from", "CMD_Client");
        obj.put("type", "Silverbox_CMD");
        // A null or empty key falls back to "Message", so MessageFeedback("ok", null, "1") sends
        // key "Message", value "1" and msg "ok".
        if (!TextUtils.isEmpty(key)) {
            obj.put("key", key);
        } else {
            obj.put("key", "Message");
        }
        obj.put("value", value);
        obj.put("msg", msg);
        send_msg(obj.toJSONString(), BaseApp.getInstance().getShopperDetail().getShopper_id() + "_cmd/");
    }
}
