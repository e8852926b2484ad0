/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: reports collected data to the IoT service.
 */
package com.alipay.iot.sdk.coll;

public interface CollectionAPI {
    void report(String event, String data, Pair[] pairs);
}
