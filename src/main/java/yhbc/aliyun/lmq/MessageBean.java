/*
 * Mutable pair of topic and message text for one received MQTT message. The no-argument
 * constructor leaves both fields null so they can be filled through the setters.
 */
package yhbc.aliyun.lmq;

/**
 * 收到的一条 MQTT 消息：二级主题与消息内容
 */
public class MessageBean {

    private String topic;
    private String message;

    public MessageBean() {
    }

    public MessageBean(String topic, String message) {
        this.topic = topic;
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
