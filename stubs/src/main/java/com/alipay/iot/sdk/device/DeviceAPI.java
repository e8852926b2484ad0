/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the state of the Alipay IoT device. There is no
 * such device here: it has no id and is not discovered (status 0).
 */
package com.alipay.iot.sdk.device;

public class DeviceAPI {

    public String getDeviceId() {
        return null;
    }

    public int getDeviceStatus() {
        return 0;
    }
}
