/*
 * Reacts to network-change broadcasts by rebuilding the local main/vice HTTP link on a thread-pool
 * thread. With a usable network the main machine restarts its server on its new local IP. A vice
 * machine restarts its own server and reports to the main one. With no connection, the main
 * machine rebinds to loopback and a vice machine stops its server and posts "vicedown". Nothing is
 * done unless vice mode is open. The static helpers send this machine's state to the main machine
 * and report the outcome through toasts and events.
 */
package com.ixdenex.tablet.service.takeout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // The work runs on the thread pool, so the network checks and server restarts stay off the
        // broadcast's calling thread.
        ThreadPoolProxy.getThreadPollProxy().execute( new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                int state = HttpUtil.getNetWorkStates(context);
                // Any state other than -1 takes the reconnect path; -1 falls through to the
                // disconnect check.
                if (state != -1) {
                    if (BaseApp.getInstance().isOpenVice) {
                        // The cached main/vice service is dropped so later lookups use the rebuilt
                        // URL.
                        ServiceFactory.getServiceManager().removeMainVice();
                        if (BaseApp.getInstance().isMain) {
                            /**主机**/
                            MainNanoHttpd.stop();
                            BaseApp.getInstance().MAINVICE_IP = HttpUtil.getLocalIP(context);
                            BaseApp.setMainviceUrl("http://" + BaseApp.getInstance().MAINVICE_IP + ":9999/");
                            ServiceHelper.getInstance().startMainNanoHttpd(BaseApp.getInstance().MAINVICE_IP);
                        } else {
                            /****副机****/
                            if (ViceNanoHttpd.nanoHttpd != null) {
                                // The vice server is stopped and its static reference cleared
                                // before a new one is started.
                                ViceNanoHttpd.nanoHttpd.stop();
                                ViceNanoHttpd.nanoHttpd = null;
                            }
                            // The main machine's address comes from the saved "IPAddress" value,
                            // falling back to the current MAINVICE_IP.
                            BaseApp.setMainviceUrl("http://" + SpUtil.getString("IPAddress", BaseApp.getInstance().MAINVICE_IP) + ":9999/");
                            // The main machine is told about the vice only when its server starts,
                            // and a toast is shown.
                            if (ViceNanoHttpd.startNanoHttPd(HttpUtil.getLocalIP(context))) {
                                notifyViceState(true, context, true);
                            }
                        }

                    }

                } else {
                    // The disconnect path runs only when HttpUtil also reports no connection.
                    if (!HttpUtil.isNetworkConnected(context)) {
                        if (BaseApp.getInstance().isOpenVice) {
                            ServiceFactory.getServiceManager().removeMainVice();
                            if (BaseApp.getInstance().isMain) {
                                // Without a network the main machine serves on loopback, so local
                                // requests still reach it.
                                BaseApp.getInstance().MAINVICE_IP = "127.0.0.1";
                                BaseApp.setMainviceUrl("http://127.0.0.1:9999/");
                                MainNanoHttpd.stop();
                                ServiceHelper.getInstance().startMainNanoHttpd(BaseApp.getInstance().MAINVICE_IP);
                            } else {
                                /****副机****/
                                if (ViceNanoHttpd.nanoHttpd != null) {
                                    ViceNanoHttpd.nanoHttpd.stop();
                                    ViceNanoHttpd.nanoHttpd = null;
                                }
                                EventBus.getDefault().post("", "vicedown");
                            }
                        }
                    }


                }

            }

            @Override
            public ThreadLevel getLevel() {
                // Runs at the pool's HEIGHT level.
                return ThreadLevel.HEIGHT;
            }
        });

    }

    public static void notifyViceState(final boolean status, final Context context, final boolean tip) {
        Map<String, Object> params = new HashMap<>();
        String ipAddress = HttpUtil.getLocalIP(context);
        // The device model reports connected only when status is true and a local IP was found.
        params.put("DEVICEMODEL", BaseApp.getSubDeviceModelString(status && ipAddress != null));
        doPostHost(params, context, tip);

    }

    /**
     * The request runs on the IO scheduler and results are handled on the Android main thread,
     * where the toasts are shown.
     */
    public static void doPostHost(Map<String, Object> params, final Context context, final boolean tip) {
        ApiManager.doPostLocalIP().doPostTOHost(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Success means the response text contains "true". It then saves MAINVICE_IP as
                // "fistIP", optionally shows a toast, and posts "viewsucess".
                if (s.contains("true")) {
                    SpUtil.putString("fistIP", BaseApp.getInstance().MAINVICE_IP);
                    if (tip) {
                        ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.main_connect_master_success));
                    }
                    EventBus.getDefault().post("", "viewsucess");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any request error optionally shows the failure toast and always posts
                // "vicedown".
                if (tip) {
                    ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.main_connect_master_failed));
                }
                EventBus.getDefault().post("", "vicedown");
            }
        });
    }

}
