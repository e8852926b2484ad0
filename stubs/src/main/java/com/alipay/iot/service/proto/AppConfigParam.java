/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the app-configuration messages exchanged with the IoT
 * service. The requests and the answer are plain value classes (with no IoT service nothing is
 * sent); AppConfigInfo, which the service pushes to a subscription, is typed as a protobuf message
 * as the subscription callback expects, but it has no wire format here and is never received.
 */
package com.alipay.iot.service.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

public final class AppConfigParam {

    private AppConfigParam() {
    }

    public enum ConfigEventType {
        RECEIVED,
        ACTIVATED,
        ERROR;

        /** The type with this number, or null when there is none. */
        public static ConfigEventType forNumber(int value) {
            ConfigEventType[] all = values();
            return value >= 0 && value < all.length ? all[value] : null;
        }
    }

    public static final class GetAppConfigParamReq {
        private final String targetId;
        private final String targetVersion;
        private final String configKey;

        private GetAppConfigParamReq(Builder b) {
            targetId = b.targetId;
            targetVersion = b.targetVersion;
            configKey = b.configKey;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String targetId = "";
            private String targetVersion = "";
            private String configKey = "";

            /**
             * A null value is stored as is here, while a protoc-generated builder throws
             * NullPointerException for a null string; of these setters, only setEventTye checks
             * for null.
             */
            public Builder setTargetId(String value) {
                targetId = value;
                return this;
            }

            public Builder setTargetVersion(String value) {
                targetVersion = value;
                return this;
            }

            public Builder setConfigKey(String value) {
                configKey = value;
                return this;
            }

            public GetAppConfigParamReq build() {
                return new GetAppConfigParamReq(this);
            }
        }
    }

    public static final class GetAppConfigParamResp {
        private int result;

        public int getResult() {
            return result;
        }
    }

    public static final class SendConfigStatusReq {
        private final ConfigEventType eventTye;
        private final String targetId;
        private final String targetVersion;
        private final String keyName;
        private final String configContent;
        private final String message;

        private SendConfigStatusReq(Builder b) {
            eventTye = b.eventTye;
            targetId = b.targetId;
            targetVersion = b.targetVersion;
            keyName = b.keyName;
            configContent = b.configContent;
            message = b.message;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ConfigEventType eventTye = ConfigEventType.RECEIVED;
            private String targetId = "";
            private String targetVersion = "";
            private String keyName = "";
            private String configContent = "";
            private String message = "";

            public Builder setEventTye(ConfigEventType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                eventTye = value;
                return this;
            }

            public Builder setTargetId(String value) {
                targetId = value;
                return this;
            }

            public Builder setTargetVersion(String value) {
                targetVersion = value;
                return this;
            }

            public Builder setKeyName(String value) {
                keyName = value;
                return this;
            }

            public Builder setConfigContent(String value) {
                configContent = value;
                return this;
            }

            public Builder setMessage(String value) {
                message = value;
                return this;
            }

            public SendConfigStatusReq build() {
                return new SendConfigStatusReq(this);
            }
        }
    }

    public static final class AppConfigInfo extends GeneratedMessageV3 {
        private String targetId = "";
        private String errorCode = "";
        private String errorMsg = "";
        private String configInfo = "";

        public String getTargetId() {
            return targetId;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getConfigInfo() {
            return configInfo;
        }

        @Override
        protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            throw new UnsupportedOperationException("no wire format in this stand-in");
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            throw new UnsupportedOperationException("no wire format in this stand-in");
        }

        /**
         * A protoc-generated message returns a builder from this method and the other overrides
         * here, while these throw, so any protobuf parse, copy or rebuild of this message fails.
         */
        @Override
        public Message.Builder newBuilderForType() {
            throw new UnsupportedOperationException("no wire format in this stand-in");
        }

        @Override
        public Message.Builder toBuilder() {
            throw new UnsupportedOperationException("no wire format in this stand-in");
        }

        @Override
        public Message getDefaultInstanceForType() {
            throw new UnsupportedOperationException("no wire format in this stand-in");
        }
    }
}
