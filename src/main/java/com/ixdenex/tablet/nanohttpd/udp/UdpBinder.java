/*
 * Implements the ICommonAdil binder interface so that another process can drive this one. Incoming
 * calls either configure and restart the main NanoHTTPD server, or pass work on to the KDS,
 * order-screen and call-screen process services. In the other direction, remote ICallback objects
 * added through registerCallback receive session requests and update notifications. Each of those
 * methods brackets its calls with beginBroadcast and finishBroadcast while holding a lock on the
 * callback list. Settings read in startMainNanoHttpd are written into BaseApp and the static
 * UDPService instance, which the other UDP classes also use.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.callscreen.impl.CallScreenProcessHttpService;
import com.ixdenex.kds.impl.KdsKitchenProcessHttpService;
import com.ixdenex.orderscreen.impl.OrderScreenProcessHttpService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ICallback;
import com.ixdenex.tablet.ICommonAdil;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.Order;

import java.util.List;
import java.util.Map;

/**
 * 进程间通讯：Binder
 */
public class UdpBinder extends ICommonAdil.Stub {

    /**
     * RemoteCallbackList drops a callback on its own when the owning process dies, so entries can
     * vanish without unregisterCallback ever being called.
     */
    private final RemoteCallbackList<ICallback> mCallbacks = new RemoteCallbackList<>();

    public RemoteCallbackList<ICallback> getmCallbacks() {
        return mCallbacks;
    }

    @Override
    public void registerCallback(ICallback cb) throws RemoteException {
        if (cb != null)
            this.mCallbacks.register(cb);
    }

    @Override
    public void unregisterCallback(ICallback cb) throws RemoteException {
        if (cb != null)
            this.mCallbacks.unregister(cb);
    }

    @Override
    public void stop() throws RemoteException {
    }

    @Override
    public void viceRefreshFilterSpec(Map filterNo) throws RemoteException {
        RefreshServer.getInstance().vicePosRefreshFilterSpec(filterNo);
    }

    @Override
    public void startMainNanoHttpd(Map broad) throws RemoteException {
        // Values are cast directly from the map. MAIN_VICE_IP must be present and non-null,
        // because the restart branch below calls mainIp.equals.
        String mainIp = (String) broad.get("MAIN_VICE_IP");
        String shopId = (String) broad.get("SHOP_ID");
        BaseApp.getInstance().shop_id = shopId;
        BaseApp.getInstance().shopper_id = (String) broad.get("SHOPPER_ID");
        UDPService.udpService.CTR_IS_OPEN_TAKE_SCREEN = (Integer) broad.get("CTR_IS_OPEN_TAKE_SCREEN");
        BaseApp.getInstance().HAS_DININGCABINET = (Boolean) broad.get("HAS_DININGCABINET");
        UDPService.udpService.take_code_open_status = (Integer) broad.get("take_code_open_status");
        UDPService.udpService.take_code_eatin = (Integer) broad.get("take_code_eatin");
        UDPService.udpService.take_code_koubei =(Integer) broad.get("take_code_koubei");
        // Hardware details are parsed with fastjson only when the take-screen flag is 1. Without a
        // HARDWAREDETAIL entry, null is passed to the call screen service instead.
        if(UDPService.udpService.CTR_IS_OPEN_TAKE_SCREEN ==1){
            if(broad.containsKey("HARDWAREDETAIL")){
                String hardwareDetailStr = (String) broad.get("HARDWAREDETAIL");
                UDPService.udpService.hardwareDetail = JSON.parseObject(hardwareDetailStr, HardwareDetail.class);
                CallScreenProcessHttpService.getHardwareInfoIfNullAndInitPrint(UDPService.udpService.hardwareDetail);
            }else{
                CallScreenProcessHttpService.getHardwareInfoIfNullAndInitPrint(null);
            }
        }
        // If the server is already running on the requested address, only MAINVICE_IP is recorded
        // and the refresh clients are cleared and reconnected. The server is not restarted.
        if (UDPService.udpService.httpd.wasStarted() &&
                UDPService.udpService.httpd.nanoHttpd.getHostname().equals(mainIp)) {
            //已经执行到启动MAINVICE服务地址步骤了,只是需要对IP进行更新
            BaseApp.getInstance().MAINVICE_IP = mainIp;
            RefreshServer.getInstance().allAliveClientClear();
            RefreshServer.getInstance().connectListClient();
        }else{
            // For a loopback address, main/vice state is stopped, hostPosDownStateRefresh(false)
            // is called and alive clients are cleared. Any other new address switches to main
            // state. In both cases the server is then stopped and started again on mainIp.
            if (mainIp.equals("127.0.0.1")) {
                UDPService.udpService.stopMainViceState();
                RefreshServer.getInstance().hostPosDownStateRefresh(false);
                RefreshServer.getInstance().allAliveClientClear();
            }else{
                UDPService.udpService.setMainState();
            }
            //重启服务
            BaseApp.getInstance().MAINVICE_IP = mainIp;
            MainNanoHttpd.stop();
            MainNanoHttpd.start(mainIp);
        }
    }

    @Override
    public void sendDataToKds(String commandName, String orderNumber, String orderId, int orderSource) throws RemoteException {
        KdsKitchenProcessHttpService.sendDataToKds(commandName, orderNumber, orderId, orderSource);
    }

    @Override
    public void sendDataCallNum(String maStationOrderInStationTask) throws RemoteException {
        // The argument is a JSON-encoded Order, which is parsed before being handed to callNum.
        Order order = JSON.parseObject(maStationOrderInStationTask, Order.class);
        KdsKitchenProcessHttpService.callNum(order);
    }

    @Override
    public void updateKdsPrintPrinter(int deviceType, int state, String content) throws RemoteException {
        // Device type 7 goes to the order screen service and 8 to the call screen service. Every
        // other type goes to the KDS service, with the type passed along.
        if (deviceType == 7) {
            OrderScreenProcessHttpService.updateOrderScreenState(state, content);
        } else if (deviceType == 8) {
            CallScreenProcessHttpService.updateCallScreenState(state, content);
        } else {
            KdsKitchenProcessHttpService.updateKdsPrintPrinter(deviceType, state, content);
        }
    }

    /**
     * Only the first registered callback answers. Its result is returned, or null when nothing is
     * registered or the remote call throws. finishBroadcast runs on every path, because
     * RemoteCallbackList requires it before the next beginBroadcast.
     */
    public String handlerSession(Map params, String url, int session) {
        synchronized (this.mCallbacks) {
            int i = this.mCallbacks.beginBroadcast();
            if (i == 0) {
                this.mCallbacks.finishBroadcast();
                return null;
            }

            try {
                return this.mCallbacks.getBroadcastItem(0).handlerSession(
                        params, url, session);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.mCallbacks.finishBroadcast();
            }
            return null;
        }
    }

    /**
     * Pushes the map to every registered callback. Exceptions are swallowed silently, so one
     * failing callback does not stop the others from receiving the update.
     */
    public void update(Map<String, String> update) {
        synchronized (mCallbacks) {
            final int N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    mCallbacks.getBroadcastItem(i).update(update);
                } catch (Exception e) {
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    /**
     * Uses the same broadcast pattern as the map overload, but calls updateViceIps and prints any
     * failures.
     */
    public void update(List<String> update) {
        synchronized (mCallbacks) {
            final int N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    mCallbacks.getBroadcastItem(i).updateViceIps(update);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }
}
