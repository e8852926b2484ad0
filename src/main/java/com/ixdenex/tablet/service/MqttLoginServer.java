/*
 * Keeps a background MQTT session open for this tablet and turns each incoming push into both an
 * in-app dispatch and a system notification. onCreate starts a worker thread that builds one
 * client, connects, subscribes to a single topic, then polls the client every 100 ms for as long
 * as the mqtt field is non-null. Each message is parsed from JSON into a ReceiverBean, handed to
 * PushJsonParseUtils and shown as notification 0. onDestroy closes the client and clears the
 * field, which is the condition the loop checks.
 */
package com.ixdenex.tablet.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.Installation;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PushJsonParseUtils;

import yhbc.aliyun.lmq.MQTT4YHBC;
import yhbc.aliyun.lmq.MessageBean;

public class MqttLoginServer extends Service {

    /**
     * Installation id of this device; it is the only topic subscribed to, both on the first
     * connect and after every reconnect in the loop.
     */
    String imei = Installation.getInstallationID(this);//客户端唯一id标识;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The blocking connect-and-poll loop runs on its own thread so it never holds up the
        // thread that calls onCreate.
        receiveTask();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    //使用线程接收消息
    private void receiveTask() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                receiveMsg();
            }
        }.start();
    }

    private MQTT4YHBC mqtt;

    //执行自己的业务
    private void receiveMsg() {
        try {

            mqtt = MqttHelper.createMQTT4YHBC();

            mqtt.connect();
            mqtt.subscribe(new String[]{imei});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If creating the client threw, mqtt stays null and the loop never starts; if only connect
        // or subscribe threw, the loop retries them on its first pass.
        while (mqtt != null) {
            try {
                Thread.sleep(100);
                if (!mqtt.isConnected()) {
                    mqtt.connect();
                    mqtt.subscribe(new String[]{imei});
                }
                MessageBean messageBean = mqtt.recive();
                if (messageBean != null) {
                    String receiverMsg = messageBean.getMessage().trim();
                    NorlaRixLogger.getLogger().logService("MQTT", "Received msg : " + receiverMsg);
                    ReceiverBean receiverBean = JSON.parseObject(receiverMsg, ReceiverBean.class);
                    if (receiverBean != null) {
                        PushJsonParseUtils.getInstanse().distributePushMsg(receiverBean);//展示界面

                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(MqttLoginServer.this);
                        builder.setContentTitle(StringXmlUtil.getInstance().getString(R.string.main_norlarix_message_tip));
                        builder.setContentText(receiverBean.getMsg() + "");
                        /*  通知分组聚合*/
                        if (Build.VERSION.SDK_INT >= 20) {
                            builder.setGroup("norlarix");
                            builder.setGroupSummary(true);
                        }
                        // Cancelling id 0 and then posting under the same id means at most one of
                        // these notifications is visible, each new message replacing the last.
                        manager.cancel(0);
                        builder.setSmallIcon(R.mipmap.ic_icone_small);
                        Notification notice = builder.build();
                        // Plain assignment replaces any flags the builder set, leaving only
                        // auto-cancel so the notification is removed when tapped.
                        notice.flags = Notification.FLAG_AUTO_CANCEL;
                        manager.notify(0, notice);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mqtt != null) {
                mqtt.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mqtt = null;
    }
}
