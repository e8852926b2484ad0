/*
 * Sends an event report (type, event, error code, content) through the SDK's IPC client as
 * "alipay_remote_mdap_call" and logs the reply. getInstance returns one lazily created instance.
 * mdapUpload builds the protobuf request, makes a blocking call, and catches and logs every
 * exception, so a caller never sees a failure.
 */
package com.alipay.iot.sdk.utils;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.IotMdap;

public class IoTClientMdap {
    private static final String TAG = IoTClientMdap.class.getSimpleName();

    public static synchronized IoTClientMdap getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final IoTClientMdap INSTANCE = new IoTClientMdap();
    }

    public void mdapUpload(String mdapType, String mdapEvent, int mdapErrcode, String mdapContent) {
        IotMdap.iot_mdap_req mdapReq = IotMdap.iot_mdap_req.newBuilder()
                .setMdapErrcode(mdapErrcode)
                .setMdapContent(mdapContent)
                .setMdapEvent(mdapEvent)
                .setMdapType(mdapType)
                .build();
        try {
            AlipayIoTLogger.d(TAG, "sdk client mdap update");
            IotMdap.iot_mdap_resp mdapResp = (IotMdap.iot_mdap_resp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("alipay_remote_mdap_call", mdapReq, IotMdap.iot_mdap_resp.class);

            // A null reply is ignored without logging.
            if(mdapResp != null) {
                AlipayIoTLogger.d(TAG, mdapResp.toString());
            }
        } catch(Exception e) {
            AlipayIoTLogger.e(TAG, e.getMessage(), e);
        }
    }
}
