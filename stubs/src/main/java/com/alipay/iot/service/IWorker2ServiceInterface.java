/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: the IoT service's interface that hands out the binders of
 * its parts.
 */
package com.alipay.iot.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWorker2ServiceInterface extends IInterface {
    IBinder queryBinder(int binderCode) throws RemoteException;
}
