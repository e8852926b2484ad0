/*
 * Target of Gson parsing for type 1 frames: the JSON fields data and deviceId fill these
 * properties, and data is what the listener receives.
 */
package com.symefen.hidlibrary;

public class Info {

    private String data;
    private String deviceId;

    public String getData() {
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
