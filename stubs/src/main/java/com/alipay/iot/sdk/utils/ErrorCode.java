/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the error codes of the device check (the numbers are
 * this stand-in's own; 0 means passed and -102 means not checked yet, as the callers use them).
 */
package com.alipay.iot.sdk.utils;

public class ErrorCode {

    public enum DetectionErrorCode {
        LOCAL_MASTER_NOT_INSTALL_ERROR(-201),
        LOCAL_MASTER_INSTALL_PATH_ERROR(-202),
        LOCAL_SERVICE_NOT_INSTALL_ERROR(-203),
        LOCAL_SERVICE_INSTALL_PATH_ERROR(-204),
        LOCAL_SERVICE_SIGN_ERROR(-205),
        LOCAL_PROFILE_SIGN_ERROR(-206),
        LOCAL_PROFILE_INFO_ERROR(-207);

        private final int value;

        DetectionErrorCode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
