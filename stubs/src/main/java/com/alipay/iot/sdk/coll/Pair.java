/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: a key and value reported with collected data.
 */
package com.alipay.iot.sdk.coll;

public class Pair {
}
