/*
 * Stand-in for the Alipay smile-to-pay (Zoloz) client SDK (com.alipay.zoloz.smile2pay), which works
 * only with the face-pay app of an Alipay face-pay device and is not served by Maven Central; the
 * in-tree Zoloz client stays as given. This: the face-pay service's result callback (AIDL).
 */
package com.alipay.zoloz.smile2pay.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface ISmile2PayServiceCallback extends IInterface {

    void smile2PayResponse(Map map) throws RemoteException;

    /**
     * With no onTransact override, unlike generated AIDL code, a service in another process cannot
     * reach smile2PayResponse.
     */
    abstract class Stub extends Binder implements ISmile2PayServiceCallback {
        private static final String DESCRIPTOR = "com.alipay.zoloz.smile2pay.service.ISmile2PayServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
