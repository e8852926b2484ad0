/*
 * Data holder with a single public flag saying whether a device is bound.
 */
package com.norlarix.remote;

/**
 * 功能： 设备绑定数据Bean
 */

public class DeviceBindModel {
    /**
     * 设备是否绑定
     */
    public boolean isBind;

    public DeviceBindModel(boolean isBind) {
        this.isBind = isBind;
    }

    public DeviceBindModel() {
    }

}
