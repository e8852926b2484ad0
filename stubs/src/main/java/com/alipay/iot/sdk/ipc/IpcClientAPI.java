/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the IPC client to the device's IoT service.
 * There is no IoT service here: a call gets no answer (null) and a subscription never receives a
 * message.
 */
package com.alipay.iot.sdk.ipc;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class IpcClientAPI {

    private static final String TAG = "IpcClientAPI";

    public Object IpcCallWithPb(String method, Object request, Class<?> responseClass)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.w(TAG, "no Alipay IoT service: " + method + " not answered");
        return null;
    }

    public Object NanoIpcCallWithPb(String method, Object request, Class<?> responseClass, int timeoutMillis)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.w(TAG, "no Alipay IoT service: " + method + " not answered");
        return null;
    }

    public void SubscribeIpcMsg(String topic, IpcSubscribeCallback callback, Class<?> messageClass) {
    }

    public void UnsubscribeIpcMsg(String topic) {
    }
}
