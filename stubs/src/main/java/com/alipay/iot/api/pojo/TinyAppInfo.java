/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the run state of a tiny app, reported to the IoT service.
 */
package com.alipay.iot.api.pojo;

public class TinyAppInfo {
}
