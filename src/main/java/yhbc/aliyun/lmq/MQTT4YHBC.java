package yhbc.aliyun.lmq;

/**
 * 一个 MQTT 客户端：连接、订阅二级主题、发布与取收到的消息（由 {@link MqttDealutil} 完成）
 */
public class MQTT4YHBC {

    private final MqttDealutil mqttDealutil = new MqttDealutil();

    /** Connects with the broker's config as the main screen saved it from the cloud (MainPresenter.findServiceConfig). */
    public MQTT4YHBC() {
        mqttDealutil.setLmqCfgNew(LmqCfgNew.saved());
    }

    /** 以随机 clientId 连接 */
    public void connect() throws Exception {
        mqttDealutil.connect(null);
    }

    /** 以固定后缀的 clientId 连接，发送完成后不自动关闭连接 */
    public void connectNoAutoClose(String clientSuffix) throws Exception {
        mqttDealutil.connect4batchPush(clientSuffix);
    }

    public void reconnect() throws Exception {
        mqttDealutil.reConnect();
    }

    public boolean subscribe(String[] secondTopics) throws Exception {
        return mqttDealutil.subscribe(secondTopics);
    }

    public boolean publish(String secondTopic, String message) throws Exception {
        return mqttDealutil.publish(secondTopic, message);
    }

    /** 取一条收到的消息；没有时为 null */
    public MessageBean recive() throws Exception {
        return mqttDealutil.recive();
    }

    public boolean isConnected() throws Exception {
        return mqttDealutil.isConnected();
    }

    public boolean disConnect() throws Exception {
        return mqttDealutil.disConnect();
    }

    public boolean close() throws Exception {
        return mqttDealutil.close();
    }

    public void setMqttLostListen(MqttLostListen mqttLostListen) {
        mqttDealutil.setMqttLostListen(mqttLostListen);
    }
}
