/*
 * Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface), which runs only on WeChat face-pay
 * devices and is not served by Maven Central: the callback that receives the SDK's answers as a map.
 */
package com.tencent.wxpayface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IWxPayFaceCallbackAIDL extends IInterface {

    void response(Map map) throws RemoteException;

    /**
     * There is no generated AIDL onTransact, so binder calls from another process never reach
     * response.
     */
    abstract class Stub extends Binder implements IWxPayFaceCallbackAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
