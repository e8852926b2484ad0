/*
 * Declares calls to fetch a target's app config, with the result delivered through a callback, and
 * to report config events; each call returns an int status.
 */
package com.alipay.iot.sdk.appconfig;

import android.support.annotation.NonNull;

import com.alipay.iot.sdk.IoTAPI;
import com.alipay.iot.sdk.internal.annotation.IoTTargetApi;

public interface AppConfigAPI extends IoTAPI {

    //RPC method to get app config data
    @IoTTargetApi(minServiceVersion = "2.5.0")
    public int getAppConfig(@NonNull String targetId, @NonNull String targetSource, String configKey,
                             @NonNull AppConfigValueCallback callback);

    /**
     * The order of these constants matters, because the implementation sends each constant's
     * ordinal (RECEIVED 0, ACTIVATED 1, ERROR 2) as the protobuf event number.
     */
    enum ConfigEventType {
        RECEIVED,
        ACTIVATED,
        ERROR
    }
    @IoTTargetApi(minServiceVersion = "2.5.0")
    public int reportAppConfigStatus(ConfigEventType eventType, String targetId, String targetVersion,
                                     String keyName, String configContent, String message);
}
