/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the SDK's entry point. This machine is no Alipay
 * IoT device and has no IoT service: the IPC client reaches nothing (every call answers null), the
 * device is not discovered, and the data-driver and collection APIs are not there (null).
 */
package com.alipay.iot.sdk;

import com.alipay.iot.sdk.coll.CollectionAPI;
import com.alipay.iot.sdk.datadriver.DataDriverAPI;
import com.alipay.iot.sdk.device.DeviceAPI;
import com.alipay.iot.sdk.ipc.IpcClientAPI;

public class APIManager {

    /** How strictly the SDK checks the device it runs on. */
    public enum DetectionLevel {
        LOW,
        MIDDLE,
        HIGH
    }

    private static final APIManager INSTANCE = new APIManager();

    private final IpcClientAPI mIpcClientAPI = new IpcClientAPI();
    private final DeviceAPI mDeviceAPI = new DeviceAPI();

    public static APIManager getInstance() {
        return INSTANCE;
    }

    public IpcClientAPI getIpcClientAPI() {
        return mIpcClientAPI;
    }

    public DeviceAPI getDeviceAPI() {
        return mDeviceAPI;
    }

    public DataDriverAPI getDataDriverAPI() {
        return null;
    }

    public CollectionAPI getCollectionAPI() {
        return null;
    }
}
