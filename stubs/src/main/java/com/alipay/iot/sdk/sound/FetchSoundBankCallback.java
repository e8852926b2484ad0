/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: told when fetching a sound bank ends (null when it failed).
 */
package com.alipay.iot.sdk.sound;

public interface FetchSoundBankCallback {
    void Finished(SoundBankImpl soundBank);
}
