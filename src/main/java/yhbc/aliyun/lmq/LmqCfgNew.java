/*
 * Plain holder of the broker connection settings: instance id, endpoint, port, a key pair, group
 * id, parent topic and QoS level. saved builds one from values kept in SpUtil under keys that
 * match the field names, so whatever wrote those keys decides what a new config holds. The setters
 * let callers build or change one by hand.
 */
package yhbc.aliyun.lmq;

import com.ixdenex.base.common.utils.SpUtil;

/**
 * 云端下发的 MQTT (微消息队列) 连接配置
 */
public class LmqCfgNew {

    private String instanceId;
    private String endPoint;
    private int port;
    private String accessKey;
    private String secretKey;
    private String groupId;
    private String parentTopic;
    private int qosLevel;

    /** The config as the main screen saved it from the cloud (MainPresenter.findServiceConfig). */
    static LmqCfgNew saved() {
        // Each call reads every field fresh from storage, so a new instance reflects the last
        // saved values; a key never written gives whatever SpUtil returns for a missing entry.
        LmqCfgNew config = new LmqCfgNew();
        config.setInstanceId(SpUtil.getString("instanceId"));
        config.setEndPoint(SpUtil.getString("endPoint"));
        // Port and QoS level are read with getInt and the other fields with getString, so they
        // must have been stored as ints under these keys.
        config.setPort(SpUtil.getInt("port"));
        config.setAccessKey(SpUtil.getString("accessKey"));
        config.setSecretKey(SpUtil.getString("secretKey"));
        config.setGroupId(SpUtil.getString("groupId"));
        config.setParentTopic(SpUtil.getString("parentTopic"));
        config.setQosLevel(SpUtil.getInt("qosLevel"));
        return config;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getParentTopic() {
        return parentTopic;
    }

    public void setParentTopic(String parentTopic) {
        this.parentTopic = parentTopic;
    }

    public int getQosLevel() {
        return qosLevel;
    }

    public void setQosLevel(int qosLevel) {
        this.qosLevel = qosLevel;
    }
}
