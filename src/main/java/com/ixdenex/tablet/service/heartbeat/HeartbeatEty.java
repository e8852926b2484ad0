/*
 * Holds one device heartbeat report as a serializable bean. It carries the device serial, model,
 * app and OS versions, a timestamp, network details, location, MAC, an exception tag, a nested
 * AppInfoEty and vendor fields. HeartbeatPresenter fills every field through the setters and
 * serializes the whole object with fastjson into the "beat" entry of the upload map. Fastjson
 * takes property names from the getters, so the JSON keys follow the getter names (sn_id,
 * soft_version and so on), and renaming a getter changes what the server receives.
 */
package com.ixdenex.tablet.service.heartbeat;

import java.io.Serializable;

/**
 * Plain getter/setter bean with no validation. Every field except product stays null until its
 * setter is called.
 */
public class HeartbeatEty implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across builds as long as the
     * fields keep their names and types.
     */
    private static final long serialVersionUID = 1376053193509034172L;
    //设备序列号
    private String sn_id;
    //产品标识
    private String product = "CO";
    //硬件版本: 设备型号
    private String hardware_version;
    //软件版本: 安装包 versionName
    private String soft_version;
    //系统类型 Android
    private String sys_type;
    //系统版本
    private String sys_version;
    //时间戳: yyyy-MM-dd HH:mm:ss
    private String time;
    //网络类型
    private String network_type;
    //运营商名
    private String network_name;
    //内网ip
    private String network_ip;
    //当前位置的经纬度
    private String lbs;
    //定位类型
    private String lbs_type;
    //设备mac地址
    private String mac;
    //异常日志信息
    private String exception_info;
    //程序信息
    private AppInfoEty app_info;
    //isv应用ID
    private String isv_app_id;
    //isv服务器时间
    private String isv_server_time;
    //设备制造商
    private String manufacturer;
    //外部IP
    private String external_network_ip;
    //心跳类型
    private String heart_beat_type;

    /**
     * sn_id is filled from DeviceUtil.getSerialNumber() by the presenter.
     */
    public String getSn_id() {
        return sn_id;
    }

    public void setSn_id(String sn_id) {
        this.sn_id = sn_id;
    }

    /**
     * product starts as "CO" from its initializer, and the presenter sets the same value again, so
     * even a bare instance carries it.
     */
    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public String getSoft_version() {
        return soft_version;
    }

    public void setSoft_version(String soft_version) {
        this.soft_version = soft_version;
    }

    public String getSys_type() {
        return sys_type;
    }

    public void setSys_type(String sys_type) {
        this.sys_type = sys_type;
    }

    public String getSys_version() {
        return sys_version;
    }

    public void setSys_version(String sys_version) {
        this.sys_version = sys_version;
    }

    /**
     * time holds a formatted string, not epoch millis. The presenter writes it with the pattern
     * yyyy-MM-dd HH:mm:ss, the same value it puts in isv_server_time.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getNetwork_name() {
        return network_name;
    }

    public void setNetwork_name(String network_name) {
        this.network_name = network_name;
    }

    public String getNetwork_ip() {
        return network_ip;
    }

    public void setNetwork_ip(String network_ip) {
        this.network_ip = network_ip;
    }

    /**
     * lbs is one "latitude,longitude" string, or "" when no network info was fetched. lbs_type is
     * set in step with it, to "WIFI" or "".
     */
    public String getLbs() {
        return lbs;
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    public String getLbs_type() {
        return lbs_type;
    }

    public void setLbs_type(String lbs_type) {
        this.lbs_type = lbs_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getException_info() {
        return exception_info;
    }

    public void setException_info(String exception_info) {
        this.exception_info = exception_info;
    }

    /**
     * app_info is written as a nested JSON object inside beat. It carries the app name, the
     * version code as a string, and the status "active".
     */
    public AppInfoEty getApp_info() {
        return app_info;
    }

    public void setApp_info(AppInfoEty app_info) {
        this.app_info = app_info;
    }

    public String getIsv_app_id() {
        return isv_app_id;
    }

    public void setIsv_app_id(String isv_app_id) {
        this.isv_app_id = isv_app_id;
    }

    public String getIsv_server_time() {
        return isv_server_time;
    }

    public void setIsv_server_time(String isv_server_time) {
        this.isv_server_time = isv_server_time;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getExternal_network_ip() {
        return external_network_ip;
    }

    public void setExternal_network_ip(String external_network_ip) {
        this.external_network_ip = external_network_ip;
    }

    /**
     * heart_beat_type is a string, and the presenter always sends "1".
     */
    public String getHeart_beat_type() {
        return heart_beat_type;
    }

    public void setHeart_beat_type(String heart_beat_type) {
        this.heart_beat_type = heart_beat_type;
    }
}
