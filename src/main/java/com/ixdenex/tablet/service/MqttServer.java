/*
 * Runs as a foreground service that holds one shared MQTT client in the MQTT singleton, delivers
 * pushed messages to the app and watches the link with its own heartbeat. A worker thread builds
 * the client, then polls it every 100 ms, reconnecting when it drops and routing heartbeat echoes
 * to the heartResult flag and all other messages to PushJsonParseUtils. A single-thread scheduler
 * sends heartbeats carrying a fresh sendId and, 30 seconds after each, forces a reconnect if no
 * echo arrived. Both the loop and the lost-connection listener replace the client only through
 * createNewClient.
 */
package com.ixdenex.tablet.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.HeartBbeat;
import com.ixdenex.tablet.utils.MQTT;
import com.ixdenex.tablet.utils.PushJsonParseUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttException;

import yhbc.aliyun.lmq.MQTT4YHBC;
import yhbc.aliyun.lmq.MessageBean;
import yhbc.aliyun.lmq.MqttLostListen;

public class MqttServer extends Service {
    private int count;
    private ScheduledExecutorService scheduledExecutorService;
    private ScheduledExecutorTimer scheduledExecutorTimer;
    /**
     * Shop-wide topic, e.g. shopper S1 gives "S1/", while topicFilters is per device, e.g.
     * "S1_M2/" for machine M2; the main device subscribes to both, a vice device only to its own.
     * Both arrays are built when the service object is constructed, so BaseApp must already hold
     * the shopper detail and config by then.
     */
    final String[] topicFilters2 = new String[]{BaseApp.getInstance().getShopperDetail().getShopper_id() + "/"};
    //实际使用的topic
    final String[] topicFilters = new String[]{BaseApp.getInstance().getShopperDetail().getShopper_id() +
            "_" + BaseApp.getInstance().getConfigXml().getMachineId() + "/"};

    /**
     * Cleared right after each heartbeat is sent, set again when its echo arrives or after a
     * forced reconnect; the delayed check reads it.
     */
    private boolean heartResult = true;
    /**
     * Volatile because onDestroy writes it on the main thread while the receive loop reads it on
     * its worker thread.
     */
    private volatile boolean destroyed = false;
    /**
     * Id of the latest heartbeat; an incoming heartbeat counts as its echo only if the text
     * contains this id.
     */
    private String sendId = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One scheduler thread runs both the periodic heartbeat and the delayed checks, so a check
        // never overlaps a heartbeat send.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        receiveTask();
        showNotification();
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

    /**
     * Invoked by the client when its connection is lost; clearing retryCount makes the loop's
     * every-20th-attempt rebuild count from this loss.
     */
    MqttLostListen mMqttLostListen = new MqttLostListen() {
        @Override
        public void onMqttLost(Exception e) {
            retryCount = 0;
            if (e instanceof MqttException) {
                // Code 32102 waits 5 seconds then rebuilds; 32110 waits 10 seconds and rebuilds
                // only if the shared client is still disconnected; any other code or a non-MQTT
                // exception rebuilds at once. The waits block whichever thread delivered the
                // callback.
                switch (((MqttException) e).getReasonCode()) {
                    case 32102:
                        try {
                            Thread.sleep(5 * 1000);
                            createNewClient();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    case 32110:
                        try {
                            Thread.sleep(10 * 1000);
                            if (!MQTT.getInstanse().getMqttClint().isConnected()) {
                                createNewClient();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    default:
                        createNewClient();
                        break;
                }
            } else {
                createNewClient();
            }
        }
    };

    private long retryCount = 0;

    Runnable isConnectedTask = new Runnable() {

        @Override
        public void run() {
            if (!heartResult) {
                try {
                    if (MQTT.getInstanse().getMqttClint().isConnected()) {
                        MQTT.getInstanse().getMqttClint().reconnect();
                        heartResult = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };


    //执行自己的业务
    private void receiveMsg() {
        // The first client must exist before the loop starts, since every pass calls methods on
        // the shared client.
        createNewClient();//连接mqtt 并订阅店铺主题和设备主题
        // The timer looks up the current shared client on each run, so heartbeats follow any
        // client that createNewClient swaps in.
        scheduledExecutorTimer = new ScheduledExecutorTimer(MQTT.getInstanse().getMqttClint(), topicFilters, topicFilters2);//延时任务类
        scheduledExecutorTimer.addOneTask();//添加心跳定时任务
        // Runs until onDestroy sets destroyed; an exception in any pass is printed and the loop
        // goes on to the next pass.
        while (!destroyed) {
            try {
                Thread.sleep(100);
                if (!MQTT.getInstanse().getMqttClint().isConnected()) {
                    // While the stored endpoint does not answer a ping, reconnecting is skipped
                    // for 3 seconds at a time, so retryCount only counts attempts made with the
                    // network reachable.
                    boolean avaliable = NetworkUtil.isAvailableByPing(SpUtil.getString("endPoint"));
                    if (!avaliable) {
                        Thread.sleep(3000);
                        continue;
                    }
                    retryCount++;
                    if (retryCount == 4611686018427387903L) {
                        retryCount = 0;
                    }
                    // Attempts 1 to 19 reuse the current client with reconnect and resubscribe;
                    // attempt 20 closes it and builds a new one, and so on every 20 attempts.
                    if (retryCount % 20 == 0) {
                        createNewClient();
                    } else {
                        Thread.sleep(1000);
                        MQTT.getInstanse().getMqttClint().reconnect();
                        // Topics are subscribed again after each reconnect, with the same
                        // main/vice split as createNewClient.
                        if (!BaseApp.getInstance().isVice) {
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters);
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters2);
                        } else {
                            MQTT.getInstanse().getMqttClint().subscribe(topicFilters);
                        }
                    }
                }
                MessageBean messageBean = MQTT.getInstanse().getMqttClint().recive();
                if (messageBean != null) {
                    String receiverMsg = messageBean.getMessage().trim();
                    NorlaRixLogger.getLogger().logService("MQTT", "Received msg : " + receiverMsg);
                    // Heartbeat traffic is consumed here and never reaches JSON dispatch; only
                    // text containing the current sendId marks the echo as received.
                    if (receiverMsg.contains("Heartbeat")) {
                        if(receiverMsg.contains(sendId)) {
                            heartResult = true;
                        }
                        continue;
                    }
                    ReceiverBean receiverBean = JSON.parseObject(receiverMsg, ReceiverBean.class);
                    if (receiverBean != null) {
                        PushJsonParseUtils.getInstanse().distributePushMsg(receiverBean);//展示界面
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 心跳
     */
    private class ScheduledExecutorTimer {
        /**
         * These are the service's topic arrays; heartbeats go out on topicFilters2 from the main
         * device and on topicFilters from a vice device.
         */
        String[] topicFilters;//实际使用的topic
        String[] topicFilters2;
        MQTT4YHBC sampleClient;

        public ScheduledExecutorTimer(MQTT4YHBC sampleClient, String[] topicFilters, String[] topicFilters2) {
            this.sampleClient = sampleClient;
            this.topicFilters = topicFilters;
            this.topicFilters2 = topicFilters2;
        }

        /***
         * 心跳检测，30秒后仍未收到心跳回复则重连
         */
        private void lanuchTimer() {
            // Scheduled once per heartbeat: if heartResult is still false when it runs and the
            // client reports connected, it forces a reconnect and resets the flag; a disconnected
            // client is left to the receive loop.
            Runnable runnable = new Runnable() {
                public void run() {
                    if (!heartResult) {
                        try {
                            if (MQTT.getInstanse().getMqttClint().isConnected()) {
                                MQTT.getInstanse().getMqttClint().reconnect();
                                heartResult = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            scheduledExecutorService.schedule(runnable, 30, TimeUnit.SECONDS);
        }

        /**
         * 添加定时发送心跳的任务
         */
        void addOneTask() {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A new 6-character id per heartbeat lets the receive loop tell this
                    // heartbeat's echo from earlier ones.
                    sendId = BaseApp.getInstance().getRandCharAndNumr(6);
                    HeartBbeat heartBbeat = new HeartBbeat("shopper", "heartbeat",
                            "Heartbeat", sendId);
                    String heartBbeatStr = JSON.toJSONString(heartBbeat);
                    try {
                        if (!BaseApp.getInstance().isVice) {
                            for (String topic : topicFilters2) {
                                MQTT.getInstanse().getMqttClint().publish(topic, heartBbeatStr);//主设备发的主题
                            }
                        } else {
                            for (String topic : topicFilters) {
                                MQTT.getInstanse().getMqttClint().publish(topic, heartBbeatStr);//副设备发的主题
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The check is scheduled before heartResult is cleared, but cannot run before
                    // this task returns because both share the single scheduler thread.
                    lanuchTimer();
                    heartResult = false;
                }
            };
            boolean isKoubber = SpUtil.getBoolean("koubei_" + BaseApp.getInstance().getConfigXml().getShopperId());
            //定时任务 scheduleAtFixedRate：自动 补上执行的时间，执行的内容耗费的时间会被计算进去 scheduleWithFixedDelay 则不会计算运行时间
            long time = isKoubber ? 6 * 60 : 15 * 60;//口碑6分钟，非口碑15分钟
            // First heartbeat 300 seconds after start, then 360 or 900 seconds after each previous
            // run finishes, depending on the koubei flag stored for this shop.
            scheduledExecutorService.scheduleWithFixedDelay(runnable, 5 * 60, time, TimeUnit.SECONDS);//发送心跳包
        }

        public void stopTask() {
            try {
                // After shutdown the scheduler takes no new tasks and the periodic heartbeat does
                // not repeat.
                scheduledExecutorService.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showNotification() {
        // On Android 8 and later the channel must exist before a notification can use its id, so
        // it is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "CHANNEL_TWO_ID";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_TWO_ID");
        }
        builder.setContentTitle("云帆消息服务");
        builder.setContentText("云帆消息服务运行中");
        builder.setSmallIcon(R.mipmap.ic_icone_small);
        Notification notification = builder.getNotification();
        // FLAG_NO_CLEAR is added to the builder's flags so the notification cannot be swiped away;
        // the icon resource id doubles as the foreground notification id.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(R.mipmap.ic_icone_small, notification);
    }

    /**
     * 创建新的mqtt连接
     */
    private synchronized void createNewClient() {
        // Synchronized so the receive loop and the lost-connection callback cannot interleave
        // closing and replacing the shared client. The old client is closed, the new one stored,
        // and the listener attached before connecting so a loss on the new link reaches it.
        try {
            if (MQTT.getInstanse().getMqttClint() != null) {
                MQTT.getInstanse().getMqttClint().close();
            }
            MQTT.getInstanse().setMqttClint(MqttHelper.createMQTT4YHBC());
            MQTT.getInstanse().getMqttClint().setMqttLostListen(mMqttLostListen);
            MQTT.getInstanse().getMqttClint().connectNoAutoClose(MQTT.CLIENT_ID);//连接mqtt服务器
            if (!BaseApp.getInstance().isVice) {
                MQTT.getInstanse().getMqttClint().subscribe(topicFilters);//订阅该台设备的主题
                MQTT.getInstanse().getMqttClint().subscribe(topicFilters2);
            }else {
                MQTT.getInstanse().getMqttClint().subscribe(topicFilters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting destroyed ends the receive loop after its current pass; the service then asks to
        // be started again and shuts down the heartbeat scheduler.
        destroyed = true;
        Intent intent = new Intent();
        intent.setClass(this, MqttServer.class); //销毁时重新启动Service
        startService(intent);
        if (scheduledExecutorTimer != null) {
            scheduledExecutorTimer.stopTask();
        }
    }
}
