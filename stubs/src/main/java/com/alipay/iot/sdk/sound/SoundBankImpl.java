/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: a fetched sound bank, named by app id and bank name.
 */
package com.alipay.iot.sdk.sound;

public class SoundBankImpl {

    private final String appId;
    private final String bankName;

    public SoundBankImpl(String appId, String bankName) {
        this.appId = appId;
        this.bankName = bankName;
    }
}
