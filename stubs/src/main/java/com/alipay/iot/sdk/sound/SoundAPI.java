/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the sound API (fetching a sound bank from the IoT service).
 */
package com.alipay.iot.sdk.sound;

import com.alipay.iot.sdk.IoTAPI;

public interface SoundAPI extends IoTAPI {
    boolean fetchSoundBank(String appId, String bankName, FetchSoundBankCallback callback);
}
