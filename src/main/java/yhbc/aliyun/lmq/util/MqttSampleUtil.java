/*
 * Keeps one MQTT4YHBC connection behind a lazily created singleton. send and subscribe both go
 * through createMqtt, which reuses a connected handle or closes it and builds a new one. After
 * reconnecting, createMqtt replays the topics stored by subscribe. recive only reads once a
 * connection exists and topics have been subscribed. A connection-loss listener picks a reconnect
 * path from the exception's reason code, sometimes pausing first.
 */
package yhbc.aliyun.lmq.util;

import org.eclipse.paho.client.mqttv3.MqttException;

import yhbc.aliyun.lmq.MQTT4YHBC;
import yhbc.aliyun.lmq.MessageBean;
import yhbc.aliyun.lmq.MqttLostListen;

public class MqttSampleUtil {

	/**
	 * 句柄
	 */
	private MQTT4YHBC mqtt = null;
    private String[] secondTopics=null;
    /**
     * The send parameter of the same name shadows this field, and the loss listener passes this
     * field's value to createMqtt.
     */
    private String  clientIdStuff=null;
	private static MqttSampleUtil instance;

    private MqttSampleUtil() {
    }
    
    public static MqttSampleUtil getInstance() {
        if (instance == null) {
            instance = new MqttSampleUtil();
        }
        return instance;
    }
    /**
     * Any exception inside is printed and turned into false, so callers see false both when no
     * connection could be made and when publishing fails.
     */
    public synchronized boolean send(String secondTopic, String message,String clientIdStuff) throws Exception {
        try {
            if (createMqtt(clientIdStuff)) {
                return mqtt.publish(secondTopic, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Topics are stored only after mqtt.subscribe succeeds, so a later reconnect resubscribes to
     * them. A null or empty array still opens the connection but returns false.
     */
    public synchronized boolean subscribe(String[] secondTopics) throws Exception {
        try {
            if ( createMqtt(null)) {
                if (secondTopics != null && secondTopics.length > 0) {
                    mqtt.subscribe(secondTopics);
                    this.secondTopics=secondTopics;
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike send, a failure here reaches the caller, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
        return false;
    }

    /**
     * Not synchronized, unlike send and subscribe. It returns null when there is no connection,
     * before any subscribe, or when reading throws.
     */
    public MessageBean recive() throws Exception {
        try {
            if (mqtt != null && mqtt.isConnected()&&(this.secondTopics!=null&&this.secondTopics.length>0)) {
                return mqtt.recive();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

	private synchronized Boolean createMqtt(String clientIdStuff) {
        try {
            if (mqtt != null && mqtt.isConnected()) {
                return true;
            }
            if (mqtt != null && !mqtt.isConnected()) {
                try {
                    mqtt.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mqtt = new MQTT4YHBC();
            mqtt.setMqttLostListen(mMqttLostListen);
            mqtt.connectNoAutoClose(clientIdStuff);
            // 短暂等待连接建立
            int count = 0;
            // Polls at most three times, 100 ms apart, so the wait is about 300 ms at most.
            while (!mqtt.isConnected() && count < 3) {
                count++;
                Thread.sleep(100);
            }
            // If the connection still isn't up, the handle is closed and cleared so the next call
            // starts fresh.
            if (!mqtt.isConnected()) {
                try {
                    mqtt.close();
                    mqtt = null;
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mqtt != null && mqtt.isConnected() && secondTopics != null && secondTopics.length > 0) {
                mqtt.subscribe(secondTopics);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * A non-MqttException reconnects at once. MqttException reason codes not listed below do
     * nothing.
     */
    MqttLostListen mMqttLostListen = new MqttLostListen() {

        @Override
        public void onMqttLost(Exception e) {
            if (e instanceof MqttException) {
                MqttException eme = (MqttException) e;
                switch (eme.getReasonCode()) {
                    // Reconnects right away, then checks again after 10 seconds and rebuilds with
                    // a null suffix if the connection is still down.
                    case 32100: {
                        createMqtt(clientIdStuff);
                        // 等待后仍未连接则重新创建
                        try {
                            Thread.sleep(10000);
                            if(!mqtt.isConnected()){
                                createMqtt(null);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                    // Waits 5 seconds before reconnecting.
                    case 32102: {
                        try {
                            Thread.sleep(5000);
                            createMqtt(clientIdStuff);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                    // Only rebuilds if the connection is still down after a 10 second wait.
                    case 32110: {
                        // 等待后仍未连接则重新创建
                        try {
                            Thread.sleep(10000);
                            if(!mqtt.isConnected()){
                                createMqtt(null);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                    case 32111:{
                        createMqtt(clientIdStuff);
                    }break;
                    default: {
                    }
                }
            } else {
                createMqtt(clientIdStuff);
            }
        }
    };

    /**
     * Disconnects only while connected, but closes in either case. The handle is not cleared, so
     * the next createMqtt closes it again before building a new one.
     */
    public void close() {
        try {
            if (mqtt != null) {
                if (mqtt.isConnected()) {
                    mqtt.disConnect();
                }
                mqtt.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
