/*
 * Serializable holder for a single string value, `mqtt`, with a getter and setter.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 服务端返回的配置文件解析
 */
public class MQTTConfigEty implements Serializable {

    private String mqtt;

    public String getMqtt() {
        return mqtt;
    }

    public void setMqtt(String mqtt) {
        this.mqtt = mqtt;
    }
}
