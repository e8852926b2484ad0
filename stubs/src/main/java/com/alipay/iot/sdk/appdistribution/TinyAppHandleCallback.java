/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the IoT service's life-cycle callback for a tiny app.
 */
package com.alipay.iot.sdk.appdistribution;

import android.os.IInterface;

public interface TinyAppHandleCallback extends IInterface {
}
