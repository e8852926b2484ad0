/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the device profile that the IoT service provides.
 * There is no IoT service here, so there is no profile: every field reads null.
 */
package com.alipay.iot.sdk.utils;

import android.content.Context;

public class IoTProfile {

    private static final IoTProfile INSTANCE = new IoTProfile();

    public static IoTProfile getInstance() {
        return INSTANCE;
    }

    public void initIoTProfile(Context context) {
    }

    public String getSPId() {
        return null;
    }

    public String getDT() {
        return null;
    }

    public String getItermId() {
        return null;
    }
}
