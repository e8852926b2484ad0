/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the monitoring-report messages exchanged with the IoT
 * service (plain value classes here: with no IoT service nothing is sent).
 */
package com.alipay.iot.service.proto;

public final class IotMdap {

    private IotMdap() {
    }

    public static final class iot_mdap_req {
        private final String mdapType;
        private final String mdapEvent;
        private final int mdapErrcode;
        private final String mdapContent;

        private iot_mdap_req(Builder b) {
            mdapType = b.mdapType;
            mdapEvent = b.mdapEvent;
            mdapErrcode = b.mdapErrcode;
            mdapContent = b.mdapContent;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public String toString() {
            return "iot_mdap_req{type=" + mdapType + ", event=" + mdapEvent + ", errcode=" + mdapErrcode
                    + ", content=" + mdapContent + "}";
        }

        public static final class Builder {
            private String mdapType = "";
            private String mdapEvent = "";
            private int mdapErrcode;
            private String mdapContent = "";

            /**
             * A null value is stored as is here, while a protoc-generated builder throws
             * NullPointerException for a null string.
             */
            public Builder setMdapType(String value) {
                mdapType = value;
                return this;
            }

            public Builder setMdapEvent(String value) {
                mdapEvent = value;
                return this;
            }

            public Builder setMdapErrcode(int value) {
                mdapErrcode = value;
                return this;
            }

            public Builder setMdapContent(String value) {
                mdapContent = value;
                return this;
            }

            public iot_mdap_req build() {
                return new iot_mdap_req(this);
            }
        }
    }

    public static final class iot_mdap_resp {
    }
}
