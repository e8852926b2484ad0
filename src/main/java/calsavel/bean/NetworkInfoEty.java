/*
 * Holds an external IP address and a coordinate pair as a plain serializable bean with no database
 * mapping or logic.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 外网 IP 与定位信息（接口返回）。
 */
public class NetworkInfoEty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ip;
    /**
     * The coordinates are kept as strings, so they must be parsed before any numeric use, and they
     * stay null until set.
     */
    private String latitude;
    private String longitude;

    public NetworkInfoEty() {
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
