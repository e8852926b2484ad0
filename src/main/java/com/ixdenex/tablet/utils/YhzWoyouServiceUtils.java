/*
 * Owns the binding to the IWoyouService AIDL service and hands the current proxy to SunmiLcdUtils
 * and other callers. connectWoyouService starts and binds the service, but the proxy is set only
 * when onServiceConnected is delivered later. Until then, getWoyouService returns null and
 * isConnect returns false. The proxy is cleared when the service disconnects or when
 * disconnectWoyouService unbinds.
 */
package com.ixdenex.tablet.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class YhzWoyouServiceUtils {

    public static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    public static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    /**
     * Written by the connection callbacks and read by getWoyouService; null means not connected.
     */
    private IWoyouService woyouService;
    private static YhzWoyouServiceUtils mYhzWoyouServiceUtils;
    private Context context;

    private YhzWoyouServiceUtils() {
    }

    public static YhzWoyouServiceUtils getInstance() {
        if (mYhzWoyouServiceUtils == null) {
            mYhzWoyouServiceUtils = new YhzWoyouServiceUtils();
        }
        return mYhzWoyouServiceUtils;
    }

    //------------------------------------------------------------

    /**
     * 连接service
     */
    public void connectWoyouService(Context context) {
        // Starting and binding use the application context, so the binding is not tied to an
        // activity's lifetime.
        this.context = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        context.getApplicationContext().startService(intent);
        context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    /**
     * 断开Service
     */
    public void disconnectWoyouService(Context context) {
        // Unbinds only when a proxy is present, so a connect whose callback has not yet arrived is
        // not undone here.
        if (woyouService != null) {
            context.getApplicationContext().unbindService(connService);
            woyouService = null;
        }
    }

    /**
     * 判断 Service 是否连接
     */
    public boolean isConnect() {
        return woyouService != null;
    }

    public IWoyouService getWoyouService() {
        return woyouService;
    }

    private ServiceConnection connService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away. The binding itself remains, so Android
            // can reconnect and call onServiceConnected again.
            woyouService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the typed IWoyouService proxy.
            woyouService = IWoyouService.Stub.asInterface(service);
        }
    };
}
