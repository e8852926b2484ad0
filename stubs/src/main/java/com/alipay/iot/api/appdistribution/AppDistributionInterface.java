/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the IoT service's app distribution interface (AIDL).
 * No IoT service can be spoken to here: asInterface yields an interface only for a binder that is
 * one itself, and null (not connected) for a remote one.
 */
package com.alipay.iot.api.appdistribution;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.NativeAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.sdk.appdistribution.NativeAppHandleCallback;
import com.alipay.iot.sdk.appdistribution.TinyAppHandleCallback;

import java.util.List;

public interface AppDistributionInterface extends IInterface {

    int reportTinyAppRunState(String appId, TinyAppInfo appInfo) throws RemoteException;

    int registerTinyAppHandleCallback(String appId, TinyAppHandleCallback callback) throws RemoteException;

    int unregisterTinyAppHandle(String appId) throws RemoteException;

    int registerNativeAppHandleCallback(String appId, NativeAppHandleCallback callback) throws RemoteException;

    int unregisterNativeAppHandle(String appId) throws RemoteException;

    List<NativeAppInfo> getDeliveryNativeAppList() throws RemoteException;

    abstract class Stub extends Binder implements AppDistributionInterface {
        private static final String DESCRIPTOR = "com.alipay.iot.api.appdistribution.AppDistributionInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AppDistributionInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, while a generated AIDL stub wraps it in a Proxy
            // that forwards calls to the other process.
            return local instanceof AppDistributionInterface ? (AppDistributionInterface) local : null;
        }

        /**
         * This Stub does not override onTransact, so calls arriving through the binder from
         * another process fall to Binder's default handling and reach none of the methods above,
         * unlike a generated AIDL stub.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
