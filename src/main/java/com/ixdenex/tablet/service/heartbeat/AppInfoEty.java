/*
 * Describes the running program inside a heartbeat: name, version and status are plain strings set
 * and read through accessors. It is Serializable with a fixed serialVersionUID.
 */
package com.ixdenex.tablet.service.heartbeat;

import java.io.Serializable;

/**
 * 心跳中的程序信息（随 HeartbeatEty 序列化为 JSON 的 app_info）
 */
public class AppInfoEty implements Serializable {

    /**
     * Keeping this value fixed lets serialized instances still deserialize after recompiles while
     * the fields stay compatible; changing it makes existing serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;
    //程序名称
    private String name;
    //程序版本: versionCode
    private String version;
    //运行状态
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
