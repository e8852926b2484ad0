/*
 * Stand-in for the Alipay smile-to-pay (Zoloz) client SDK (com.alipay.zoloz.smile2pay), which works
 * only with the face-pay app of an Alipay face-pay device and is not served by Maven Central; the
 * in-tree Zoloz client stays as given. This: the face-pay service (AIDL). The face-pay app's
 * service cannot be spoken to here: asInterface yields a service only for a binder that is one
 * itself, and null (no service) for a remote one.
 */
package com.alipay.zoloz.smile2pay.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface ISmile2PayService extends IInterface {

    void zolozInstall(Map merchantInfo) throws RemoteException;

    void zolozVerify(String zimId, Map params) throws RemoteException;

    String zolozGetMetaInfo(Map data) throws RemoteException;

    String zolozGetMeta() throws RemoteException;

    void zolozSendKeyboardInfo(Map data) throws RemoteException;

    void zolozAddCallback(ISmile2PayServiceCallback callback) throws RemoteException;

    void zolozRemoveCallback(ISmile2PayServiceCallback callback) throws RemoteException;

    /**
     * Unlike generated AIDL code, onTransact is not overridden, so calls from other processes
     * never reach these methods, and asInterface wraps no remote binder in a proxy.
     */
    abstract class Stub extends Binder implements ISmile2PayService {
        private static final String DESCRIPTOR = "com.alipay.zoloz.smile2pay.service.ISmile2PayService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISmile2PayService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISmile2PayService ? (ISmile2PayService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
