/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the life cycle every SDK API has.
 */
package com.alipay.iot.sdk;

import android.content.Context;

public interface IoTAPI {
    void initialize(Context context, String secret);

    void finallize();
}
