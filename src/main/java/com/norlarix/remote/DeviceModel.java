/*
 * Serializable description of a device: its number, type, LAN IP, software version, service port,
 * online flag, request type and name. It also holds the cup-outlet flag and its ID, and the
 * linked-table voice-call settings. The nested Device class only groups the integer codes used for
 * deviceType, from KDS_INIT = 0 through TAKE_FOOD = 8, which are read as DeviceModel.Device.MAIN
 * and so on. The fields are public, so getters and setters are offered only for some of them.
 */
package com.norlarix.remote;

import java.io.Serializable;

public class DeviceModel implements Serializable {

    /**
     * 设备类型
     */
    public class Device {
        //kds初始化
        public static final int KDS_INIT = 0;
        //总机
        public static final int MAIN = 1;
        //副机
        public static final int SUB = 2;
        //后厨
        public static final int KDS_KITCHEN = 3;
        //传菜
        public static final int KDS_BIOGRAPHY = 4;
        //称重台
        public static final int KDS_WEIGH = 5;
        //自助
        public static final int BUFFET = 7;
        //取餐
        public static final int TAKE_FOOD = 8;
    }
    /**
     * 设备号
     */
    public String deviceNum;

    /**
     * 设备类型:  1 为总机，2 为副机，3 为后厨
     */
    public int deviceType;
    /**
     * 所在局域网IP
     */
    public String ip;
    /**
     * 软件版本号
     */
    public String version;
    /**
     * 服务端口号
     */
    public int port;
    /**
     * 是否在线
     */
    public boolean isOnline = true;

    /**
     * 请求类型
     */
    public int requestType;

    /**
     * 设备名称
     */
    public String deviceName;
    //自定义出杯口号
    public boolean isOpen;
    //自定义出杯口号ID
    public String shopperID;

    // 关联桌号属性
    public int voiceCallConfig;

    /**
     * 是否开启关联桌号语音
     */
    public boolean openVoiceCall;

    /**
     * Leaves every field at its Java default, except isOnline, whose initializer sets it to true.
     */
    public DeviceModel() {
    }

    /**
     * Sets the eight core fields. isOpen and openVoiceCall stay false, shopperID stays null and
     * voiceCallConfig stays 0.
     */
    public DeviceModel(String deviceNum, int deviceType, String ip, String version, int port, boolean isOnline, int requestType, String deviceName) {
        this.deviceNum = deviceNum;
        this.deviceType = deviceType;
        this.ip = ip;
        this.version = version;
        this.port = port;
        this.isOnline = isOnline;
        this.requestType = requestType;
        this.deviceName = deviceName;
    }

    /**
     * Sets all twelve fields, including the cup-outlet and voice-call settings that the shorter
     * constructor leaves at their defaults.
     */
    public DeviceModel(String deviceNum, int deviceType, String ip, String version, int port, boolean isOnline, int requestType, String deviceName,
                       boolean isOpen, String shopperID, int voiceCallConfig, boolean openVoiceCall) {
        this.deviceNum = deviceNum;
        this.deviceType = deviceType;
        this.ip = ip;
        this.version = version;
        this.port = port;
        this.isOnline = isOnline;
        this.requestType = requestType;
        this.deviceName = deviceName;
        this.isOpen = isOpen;
        this.shopperID = shopperID;
        this.voiceCallConfig = voiceCallConfig;
        this.openVoiceCall = openVoiceCall;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getIp() {
        return ip;
    }

    public String getVersion() {
        return version;
    }

    public int getPort() {
        return port;
    }

    /**
     * The setter is named setOnline while the field is isOnline; the matching getter below is
     * isOnline().
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getShopperID() {
        return shopperID;
    }

    public void setShopperID(String shopperID) {
        this.shopperID = shopperID;
    }

    public int getVoiceCallConfig() {
        return voiceCallConfig;
    }

    public void setVoiceCallConfig(int voiceCallConfig) {
        this.voiceCallConfig = voiceCallConfig;
    }

    public boolean isOpenVoiceCall() {
        return openVoiceCall;
    }

    public void setOpenVoiceCall(boolean openVoiceCall) {
        this.openVoiceCall = openVoiceCall;
    }
}
