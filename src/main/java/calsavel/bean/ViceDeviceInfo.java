package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 局域网内副屏/点餐设备信息，deviceNum 为主键。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_ViceDeviceInfo")
public class ViceDeviceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String deviceNum;
    private String deviceName;
    private int deviceType;
    private String ip;
    private String version;
    private int port;
    private int isOpen;
    private int voiceCallConfig;
    private boolean openVoiceCall;

    @Generated(hash = 392363449)
    public ViceDeviceInfo(String deviceNum, String deviceName, int deviceType, String ip, String version, int port, int isOpen, int voiceCallConfig, boolean openVoiceCall) {
        this.deviceNum = deviceNum;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.ip = ip;
        this.version = version;
        this.port = port;
        this.isOpen = isOpen;
        this.voiceCallConfig = voiceCallConfig;
        this.openVoiceCall = openVoiceCall;
    }

    @Generated(hash = 577570676)
    public ViceDeviceInfo() {
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getVoiceCallConfig() {
        return voiceCallConfig;
    }

    public void setVoiceCallConfig(int voiceCallConfig) {
        this.voiceCallConfig = voiceCallConfig;
    }

    public boolean getOpenVoiceCall() {
        return openVoiceCall;
    }

    public void setOpenVoiceCall(boolean openVoiceCall) {
        this.openVoiceCall = openVoiceCall;
    }

}
