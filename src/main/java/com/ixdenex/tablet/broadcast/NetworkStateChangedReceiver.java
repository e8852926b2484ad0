/*
 * Listens for connectivity broadcasts. On a thread pool, it re-posts the broadcast as an EventBus
 * event tagged network_connected whenever HttpUtil reports a network type of zero or more.
 * Subscribers receive only an empty string and must query the network state themselves.
 */
package com.ixdenex.tablet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;

import org.simple.eventbus.EventBus;

/**
 * 用于监听网络变化的广播
 */

public class NetworkStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The check runs on the pool, not in onReceive, so the main thread is not blocked.
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
                    int netType = HttpUtil.getNetWorkStates(context);
                    // A negative type means no network, so a disconnect posts nothing.
                    if (netType >= 0) {
                        EventBus.getDefault().post("", "network_connected");
                    }
                }
            }

            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.HEIGHT;
            }
        });
    }
}
