/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: receives an app's configuration from the IoT service.
 */
package com.alipay.iot.sdk.appconfig;

public interface AppConfigValueCallback {
    void onValueUpdate(String targetId, String configInfo);

    void onValueFailed(String errorCode, String errorMsg);
}
