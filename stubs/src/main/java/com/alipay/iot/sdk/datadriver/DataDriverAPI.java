/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: reports transactions to the IoT service.
 */
package com.alipay.iot.sdk.datadriver;

public interface DataDriverAPI {

    enum TransactionDataType {
        TransactionDataTypeTradeId
    }

    void dataDriverReportTransaction(TransactionDataType type, String data);
}
