/*
 * Keeps one binding to a printer service reached over AIDL and uses it to open the cash drawer.
 * connectPrinterService starts the bind, and the ServiceConnection callbacks set and clear
 * woyouService as the system connects or drops the service. openDrawer reads that field once and
 * does nothing until it is set, so connectPrinterService has to be called before openDrawer can
 * have any effect.
 */
package com.ixdenex.print.inner.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米机内置打印服务（AIDL）：绑定服务，用它开钱箱。服务没有连上时什么也不做。
 */
public class AidlUtil {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final AidlUtil INSTANCE = new AidlUtil();

    /**
     * volatile because it is written from ServiceConnection callbacks on the main thread and may
     * be read on other threads.
     */
    private volatile IWoyouService woyouService;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 绑定打印服务；设备上没有该服务时绑定失败，之后的操作都不做。
     */
    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            // Binds through the application context so the binding is not tied to an Activity's
            // lifetime. If no matching service exists, bindService returns false and the callbacks
            // never set woyouService.
            context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            woyouService = null;
        }
    }

    /**
     * 开钱箱。
     */
    public void openDrawer() {
        // Read once into a local so a disconnect between the null check and the call cannot turn
        // it into null.
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        try {
            // A RemoteException from a dead service is only logged, and the call is not retried.
            service.openDrawer(null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
