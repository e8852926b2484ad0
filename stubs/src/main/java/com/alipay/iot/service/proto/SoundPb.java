/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the sound messages exchanged with the IoT service (plain
 * value classes here: with no IoT service nothing is sent, so no wire format is needed).
 */
package com.alipay.iot.service.proto;

public final class SoundPb {

    private SoundPb() {
    }

    public static final class FetchSoundBankReq {
        private final String appId;
        private final String bankName;

        private FetchSoundBankReq(Builder b) {
            appId = b.appId;
            bankName = b.bankName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String bankName = "";

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setBankName(String value) {
                bankName = value;
                return this;
            }

            public FetchSoundBankReq build() {
                return new FetchSoundBankReq(this);
            }
        }
    }

    public static final class FetchSoundBankRsp {
        /**
         * Nothing in this stub sets startFetchOk, so getStartFetchOk always gives false, where the
         * SDK's response carries the IoT service's answer.
         */
        private boolean startFetchOk;

        public boolean getStartFetchOk() {
            return startFetchOk;
        }
    }

    public static final class FetchSoundBankStatusReq {
        private final String appId;
        private final String bankName;

        private FetchSoundBankStatusReq(Builder b) {
            appId = b.appId;
            bankName = b.bankName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String bankName = "";

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setBankName(String value) {
                bankName = value;
                return this;
            }

            public FetchSoundBankStatusReq build() {
                return new FetchSoundBankStatusReq(this);
            }
        }
    }

    public static final class FetchSoundBankStatusRsp {
        /**
         * Never set here, so getStatus always gives 0 rather than a status the IoT service
         * reported.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
