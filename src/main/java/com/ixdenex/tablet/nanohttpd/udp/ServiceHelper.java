/*
 * Binds the app to UDPService and forwards calls to it through the ICommonAdil binder interface.
 * Once connected, it registers an ICallback whose update and handlerSession methods let the
 * service push device state into LocalRefreshState and hand HTTP requests to MainNanoHttpd. Each
 * forwarding method does nothing while aidl is null, so calls made before binding or after a
 * disconnect are dropped. The exception is startMainNanoHttpd, which records a pending flag that
 * onServiceConnected replays. The isStop flag separates a deliberate unbind from an unexpected
 * disconnect, after which the connection rebinds from the main activity.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ICallback;
import com.ixdenex.tablet.ICommonAdil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.refresh.LocalRefreshState;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * UDP服务的绑定及跨进程调用
 */
public class ServiceHelper {
    /**
     * Keys of the map passed to ICallback.update: DEVICEMODEL holds the device as a JSON string
     * and DEVICESTATE holds its state string.
     */
    public static final String DEVICEMODEL = "DEVICEMODEL";
    public static final String DEVICESTATE = "DEVICESTATE";
    /**
     * Set true by unBindService; while it is true, an unexpected disconnect does not rebind and a
     * second unBindService call is skipped. bindService resets it to false.
     */
    private boolean isStop= false;
    /**
     * Pending start request, set when startMainNanoHttpd(String) runs before the binder is
     * available, and consumed and cleared in onServiceConnected.
     */
    private boolean startMainNanoHttpd = false;
    /**
     * Last IP given to startMainNanoHttpd(String), sent as MAIN_VICE_IP whenever the start
     * actually runs, including a deferred one.
     */
    private String mainViceIp = "";

    private volatile static ServiceHelper instance;

    /**
     * Lazily creates the singleton with double-checked locking; the volatile field makes the fully
     * built instance visible to other threads.
     */
    public static ServiceHelper getInstance() {
        if (instance == null) {
            synchronized (RefreshServer.class) {
                if (instance == null) {
                    instance = new ServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Binder proxy to the service; null before onServiceConnected and after onServiceDisconnected,
     * and every forwarding method checks it first.
     */
    private ICommonAdil aidl;
    private ICallback mCallback = new ICallback.Stub() {

        @Override
        public void updateViceIps(List<String> viceIps) {

        }

        @Override
        public void update(Map device) {
            // Without a DEVICEMODEL entry the update is ignored; when present, the JSON string is
            // parsed into a DeviceModel and passed with the DEVICESTATE string to
            // LocalRefreshState.
            Object oDeviceModel = device.get(DEVICEMODEL);
            if (oDeviceModel != null) {
                LocalRefreshState.update(JSON.parseObject((String) oDeviceModel, DeviceModel.class), (String) device.get(DEVICESTATE));
            }
        }

        @Override
        public String handlerSession(Map device, String requestUri, int method) {
            // Delegates the request to MainNanoHttpd and returns its string result to the service
            // as the response.
            return MainNanoHttpd.handlerSession(device, requestUri, method);
        }

    };

    /**
     * 服务连接
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Locks the singleton, the same monitor held by the synchronized
            // startMainNanoHttpd(String), so a start request cannot set the pending flag between
            // this check and the replay and then be lost.
            synchronized (ServiceHelper.getInstance()) {
                aidl = ICommonAdil.Stub.asInterface(binder);
                try {
                    // The callback is registered before a pending start is replayed; any exception
                    // from either step is only printed.
                    aidl.registerCallback(mCallback);
                    if (startMainNanoHttpd) {
                        startMainNanoHttpd = false;
                        startMainNanoHttpd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // After a disconnect the remote side may already be gone, so this call can fail;
                // the exception is printed and aidl is cleared regardless.
                aidl.unregisterCallback(mCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            aidl = null;
            //只要父activity没有销毁，就一直去绑定服务，除非主动STOP服务不再去绑定服务
            if (!isStop) {
                Activity activity = SuperApplication.findActivity(BaseApp.getInstance().getMainAct());
                    if (activity != null) {
                        isStop = false;
                        activity.bindService(new Intent(activity, UDPService.class), connection, Context.BIND_AUTO_CREATE);
                        BaseApp.getInstance().initdata();
                    }
            }
        }
    };

    private void checkMainServiceStart(Map device) {
        device.equals(HttpUtil.getLocalIP(BaseApp.getInstance()));
    }


    /**
     * 通知服务刷新下推过滤规格
     */
    public void viceRefreshFilterSpec(Map<String,Object> device){
        // Like the other forwarding methods, this silently drops the call when unbound and only
        // prints binder exceptions.
        if(this.aidl != null) {
            try {
                this.aidl.viceRefreshFilterSpec(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*********************************** ---------- 【KDS POS】
     * 更新POS数据至KDS,只能在不同的进程间更新数据
     * 推送数据更新KDS通知
     */
    public void sendDataToKds(String action, String dataId, String data, int sendTo) {
        // The four values pass through unchanged; none of them is checked here.
        if (this.aidl != null) {
            try {
                this.aidl.sendDataToKds(action, dataId, data, sendTo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*********************************** ---------- 【KDS POS】
     * 推送叫号数据,只能在不同的进程间更新数据
     */
    public void sendDataScreen(String jsonData) {
        //未开启叫号模式时不发送
        if(!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_CALL_NUM_MODEL.getValue())){
            return;
        }
        if (this.aidl != null) {
            try {
                this.aidl.sendDataCallNum(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***********************************  更新出餐打印的打印机对应关系,只能在不同的进程间更新数据
     */
    public void updateKdsPrintPrinter(int deviceType, int state, String content) {
        if (this.aidl != null) {
            try {
                this.aidl.updateKdsPrintPrinter(deviceType, state, content);
            } catch (Exception e) {
                // A DeadObjectException shows no toast; any other failure shows the
                // delivery-failed message, switched to the main thread because the catch may run
                // on another thread.
                if (!(e instanceof DeadObjectException)) {
                    RxjavaHelper.switchThreadToMain(new Action0() {
                        @Override
                        public void call() {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_master_tongbu_deliver_failed));
                        }
                    });
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启自身NanoHttpd服务
     * 服务未连接时，待onServiceConnected后再开启
     */
    public synchronized void startMainNanoHttpd(String viceIp) {
        // The IP is stored even when unbound. For example, if this is called before binding, aidl
        // is null and the flag becomes true; onServiceConnected later sends that stored IP.
        mainViceIp = viceIp;
        if (this.aidl != null) {
            startMainNanoHttpd = false;
            try {
                startMainNanoHttpd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startMainNanoHttpd = true;
        }
    }

    /**
     * Builds the map the service starts its HTTP server with: shop and shopper ids, the
     * take-screen switch, the dining cabinet flag and three take-code settings read from SpUtil
     * with default 0. HARDWAREDETAIL is added as JSON only when the switch is 1 and hardware
     * details exist. Both callers ensure aidl is non-null.
     */
    private void startMainNanoHttpd() {
        try {
            Map<String,Object> ip = new HashMap<>();
            ip.put("MAIN_VICE_IP", mainViceIp);
            ip.put("SHOP_ID", BaseApp.getInstance().shop_id);
            ip.put("SHOPPER_ID", BaseApp.getInstance().shopper_id);
            int ctr_IS_OPEN_TAKE_SCREEN = BaseApp.getInstance().getShopperDetail().getCTR_IS_OPEN_TAKE_SCREEN();
            ip.put("CTR_IS_OPEN_TAKE_SCREEN", ctr_IS_OPEN_TAKE_SCREEN);
            ip.put("HAS_DININGCABINET", BaseApp.getInstance().HAS_DININGCABINET);
            ip.put("take_code_open_status", SpUtil.getInt("take_code_open_status", 0));
            ip.put("take_code_eatin", SpUtil.getInt("take_code_eatin", 0));
            ip.put("take_code_koubei", SpUtil.getInt("take_code_koubei", 0));
            if(ctr_IS_OPEN_TAKE_SCREEN == 1 && BaseApp.getInstance().hardwareDetail!=null){
                ip.put("HARDWAREDETAIL", JSON.toJSONString(BaseApp.getInstance().hardwareDetail));
            }
                aidl.startMainNanoHttpd(ip);
            // Runs only after the remote start returned without throwing; any earlier exception
            // skips it.
            BaseApp.initKdsPrint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定服务
     */
    public void bindService(Context context) {
        // Clears isStop so later disconnects rebind again. The ENVIRONMENT extra is what
        // UDPService.onBind copies into UrlEnum.environment.
        isStop= false;
        Intent intent = new Intent(context, UDPService.class);
        intent.putExtra(UDPService.STARTHTTPSERVICE, true);
        intent.putExtra("ENVIRONMENT", UrlEnum.environment);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts rather than binds the service; the NODE_SERVICE_SWITCH extra of 1 makes
     * onStartCommand switch the node to the vice state.
     */
    public static void startViceUdpService(Context context) {
        Intent intent = new Intent(context, UDPService.class);
        intent.putExtra(UDPService.NODE_SERVICE_SWITCH, 1);
        context.startService(intent);
    }

    /**
     * 解绑服务
     */
    public void unBindService(Context context) {
        // Asks the service to stop through the binder before unbinding; a RemoteException there is
        // printed and does not prevent the unbind. isStop is set before unbindService, so a
        // disconnect caused by the stop does not rebind.
        if(!isStop) {//已停止则不再重复解绑
            try {
                try {
                    if (aidl != null) {
                        aidl.stop();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                isStop = true;
                context.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
