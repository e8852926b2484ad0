/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: receives the messages of a subscribed topic.
 */
package com.alipay.iot.sdk.ipc;

import com.google.protobuf.GeneratedMessageV3;

public interface IpcSubscribeCallback {
    void onRecvSubscribeIpcMsg(String topicName, GeneratedMessageV3 topicContent);
}
