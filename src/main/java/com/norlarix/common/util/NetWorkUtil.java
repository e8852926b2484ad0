/*
 * Keeps one process-wide default-network callback and fans its events out to registered listeners.
 * A connected network is reported as NET_CONNECTED (1) and a lost one as NET_DISCONNECTED (3). The
 * first context passed to getInstance decides which ConnectivityManager is used, and only its
 * application context is kept.
 */
package com.norlarix.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络连接变化通知：连上时回调 1，断开时回调 3
 */
public class NetWorkUtil {

    public static final int NET_CONNECTED = 1;
    public static final int NET_DISCONNECTED = 3;

    public interface NetChangeListener {
        void onChangeListener(int status);
    }

    private static NetWorkUtil instance;
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while notifyListeners is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<NetChangeListener> listeners = new CopyOnWriteArrayList<>();

    private NetWorkUtil(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, no callback is registered and listeners are never
        // notified.
        if (cm == null) return;
        // The callback is never unregistered. Events arrive on the ConnectivityManager callback
        // thread, not necessarily the main thread.
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners(NET_CONNECTED);
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(NET_DISCONNECTED);
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and register only one
     * callback. Later context arguments are ignored.
     */
    public static synchronized NetWorkUtil getInstance(Context context) {
        if (instance == null) instance = new NetWorkUtil(context);
        return instance;
    }

    public void addNetChangeListener(NetChangeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeNetChangeListener(NetChangeListener listener) {
        if (listener != null) listeners.remove(listener);
    }

    private void notifyListeners(int status) {
        for (NetChangeListener l : listeners) l.onChangeListener(status);
    }
}
