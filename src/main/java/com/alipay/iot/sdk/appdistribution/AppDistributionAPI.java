package com.alipay.iot.sdk.appdistribution;

import android.support.annotation.NonNull;

import com.alipay.iot.api.pojo.NativeAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.sdk.IoTAPI;
import com.alipay.iot.sdk.internal.annotation.IoTTargetApi;

import java.util.List;

/*
 * 应用分发接口
 */
public interface AppDistributionAPI extends IoTAPI {
    /*
     * 上报应用状态
     */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfo appInfo);

    /*
     * 注册生命周期接口回调
     */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int registerTinyAppHandleCallback(@NonNull String appId, @NonNull TinyAppHandleCallback tinyAppHandleCallback);
    /**
     * 注销生命周期接口回调
     */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int unregisterTinyAppHandle(@NonNull String appId);

    /*
     * 注册native app生命周期接口回调
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    int registerNativeAppHandleCallback(@NonNull String appId, @NonNull NativeAppHandleCallback nativeAppHandleCallback);
    /**
     * 注销native app生命周期接口回调
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    int unregisterNativeAppHandle(@NonNull String appId);
    /**
     * 获取所有下发的native app信息
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    List<NativeAppInfo> getDeliveryNativeAppList();
}
