/*
 * Holds four strings fixed in the constructor and exposes getters only, so a heartbeat cannot
 * change after it is built.
 */
package com.ixdenex.tablet.bean;

/**
 * MQTT 心跳消息：发到本店主题后由自己收到同一条（msgCode 相同）即链路正常
 */
public class HeartBbeat {

    private String source;
    private String type;
    private String msg;
    private String msgCode;

    public HeartBbeat(String source, String type, String msg, String msgCode) {
        this.source = source;
        this.type = type;
        this.msg = msg;
        this.msgCode = msgCode;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
