/*
 * Reacts to connectivity broadcasts by moving the work onto a pool thread. There it passes the
 * context and the current network state from HttpUtil to UDPService.notifyNetChanged.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;

/**
 * 监听网络广播接收刷新udp服务
 */

public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // onReceive runs on the main thread, so the lookup and the notification are handed to the
        // pool at HEIGHT priority.
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                String action = intent.getAction();
                // Broadcasts with any other action are ignored.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    UDPService.notifyNetChanged(context, HttpUtil.getNetWorkStates(context));
                }
            }

            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.HEIGHT;
            }
        });
    }
}
