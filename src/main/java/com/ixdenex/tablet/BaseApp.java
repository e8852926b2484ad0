/*
 * Application object for a point-of-sale tablet. On start it makes itself a process-wide
 * singleton, loads preferences, fixes a persistent machine id and picks the device's role
 * (standalone, main or secondary) before setting up peripherals and payment SDKs. Scanned reader
 * data is passed from the reader callback through a main-thread Handler into a registered
 * EditText, followed by a synthetic Enter key. Static helpers wrap RxJava requests so errors
 * arrive as plain messages, and a failed secondary-device request triggers a reset of the main
 * device's address. Kitchen-display printing keeps per-device ware-id maps in shared fields; these
 * are rebuilt on IO threads and broadcast to other devices.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Presentation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import android_serialport_api.SerialPort;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.alipay.arome.aromecli.AromeBuddyAppInvoker;
import com.alipay.zoloz.smile2pay.service.Zoloz;
import com.google.gson.reflect.TypeToken;
import com.symefen.hidlibrary.HidManager;
import com.symefen.hidlibrary.OnDataReceived;
import com.symefen.hidlibrary.OnOpenListener;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.wxpayface.IWxPayFaceCallbackAIDL;
import com.tencent.wxpayface.WxPayFace;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.SynchronizeGoodModel;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.exception.ExceptionEngine;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.framework.transformer.SwitchIoSchedulers;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintSettingBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.callscreen.impl.CallScreenProcessHttpService;
import com.ixdenex.dish.bean.IotPayResultEty;
import com.ixdenex.dish.bean.MockInfo;
import com.ixdenex.dish.inner.listener.IIotPayListener;
import com.ixdenex.kds.UpdateKdsTypeConstant;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.selfcheckout.ViceSelfCheckOutActivity;
import com.ixdenex.tablet.api.interceptor.HostInterceptor;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.nanohttpd.refresh.LocalRefreshState;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.service.takeout.NetWorkChangeReceiver;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.ui.vicescreen.ViceScreenSplashActivity;
import com.ixdenex.tablet.utils.DataListenerCallBack;
import com.ixdenex.tablet.utils.PlayMsgUtils;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.MachineDetail;
import calsavel.bean.ViceDeviceBind;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Also acts as the listener for the HID reader. openSuccess/openError receive open results, and
 * onDataReceived receives the decoded card or scan text.
 */
public class BaseApp extends SuperApplication implements OnOpenListener, OnDataReceived {
    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    private static BaseApp app;
    //主从设备，默认为false
    public boolean isOpenVice = false;
    /**
     * isMain and isVice are recomputed in onCreate. When master/slave mode is off they are forced
     * to true/false. Otherwise isVice is always the opposite of the stored "isMain" flag.
     */
    public boolean isMain = true;
    public boolean isVice = false;

    public static String shopCode = "";

    /**
     * Resolved lazily in getMainAct unless setMainAct supplies a class first.
     */
    private Class<? extends Activity> mainAct;
    public AromeBuddyAppInvoker.AromeBuddyAppCallback aromeBuddyAppCallback;
    public IIotPayListener iotPayListener;

    public static BaseApp getInstance() {
        return app;
    }

    @Override
    public Class<? extends Activity> getMainAct() {
        // The class is looked up by reflection only while the field is still null. If the lookup
        // fails, the exception is printed and null is returned, so the next call tries again.
        if (mainAct == null) {
            try {
                mainAct = (Class<? extends Activity>) Class.forName("com.ixdenex.tablet.ui.main.MainActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return mainAct;
    }

    public void setMainAct(Class<? extends Activity> mainAct) {
        this.mainAct = mainAct;
    }

    public static boolean isRegister = false;
    public static boolean isHexiao = false;
    public static String resultRegister;

    @Override
    public int getAppAllAliveKdsClientCount() {
        int count = 0;
        for (DeviceModel deviceModel : BaseApp.getInstance().appAllAliveKdsKitchenClient.values()) {
            boolean containsKey = BaseApp.getInstance().appAllBoxPrintPrinterGoodsList.containsKey(deviceModel.deviceNum);
            if (containsKey) {
                count++;
            }
        }

        return count;
    }


    // 内存紧张时清理数据库会话缓存
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (null != daoSession) {
            daoSession.clear();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // app and context are set first because later steps in this method, and static helpers
        // such as getDeviceModel and the request error handlers, read them through getInstance()
        // and the static context.
        app = this;
        context = getApplicationContext();
        hostInterceptor = new HostInterceptor();
        PlayMsgUtils.getInstanse().initTTs();//初始化语音播放库
        // SpUtil must be initialised before any of the preference reads below, including the
        // reader flag, role flags and machine number.
        SpUtil.init(this);
        SpHelper.excessiveSp(this);
        // Global fastjson setting. It is applied once here, before any JSON.toJSONString call this
        // class makes when broadcasting printer maps.
        TypeUtils.compatibleWithJavaBean = true;
        // 判断sp里面是否开启了韦根外设
        if (SpUtil.getBoolean(Constants.XBH_ISOPEN)) {
            // 初始韦根管理类
            manager = HidManager.newInstance(this);
            // The HID manager exists only when the reader is enabled in preferences.
            // startHidManager relies on this field, so it must not be called when the flag is off.
            manager.setFormat(0);
            // 如果开启了服务则开启服务连接韦根外设
            startHidManager();
        }

        initComponentService();
        // May end the process through System.exit when external storage is not mounted.
        initCheckUpdata();

        Bugly.init(this, "YOUR_BUGLY_APP_ID", isOpenDebug);

        // Role selection: with "OpenMainViceshow" off the device is always main. With it on, the
        // stored "isMain" flag (default true) decides, and isVice is its negation.
        isOpenVice = SpUtil.getBoolean("OpenMainViceshow");
        if (!isOpenVice) {
            //不开启主从的话直接默认为true
            isMain = true;
            isVice = false;
        } else {
            isMain = SpUtil.getBoolean("isMain", true);
            isVice = !isMain;
        }

        // The hardware serial is used when it is non-empty and not exactly "unKnown", and it is
        // written back to preferences. Otherwise the stored value is reused, and only if that is
        // empty is a random UUID generated and saved, so the id stays the same across launches.
        if (!TextUtils.isEmpty(Build.SERIAL) && !Build.SERIAL.equals("unKnown")) {
            machineNum = Build.SERIAL;
            SpUtil.putString("MachineNum", machineNum);
        } else {
            //取不到，就缓存随机生成
            machineNum = SpUtil.getString("MachineNum");
            if (TextUtils.isEmpty(machineNum)) {
                machineNum = UUID.randomUUID().toString();
                SpUtil.putString("MachineNum", machineNum);
            }
        }

        // The list is reused if it already exists and emptied, so each process start begins with
        // no pending orders in it.
        if (null == KoubeiOrderList) {
            KoubeiOrderList = new ArrayList<>();
        } else {
            KoubeiOrderList.clear();
        }

        // Set to whether the face-payment app package is installed. The IoT branch below overrides
        // it to false when the IoT package is present.
        installSmile = VersionUtil.getAppPackage(context, "com.alipay.zoloz.smile");
        boolean aBoolean = SpUtil.getBoolean("cb_electronic_use_checked", false);
        boolean aBoolean1 = SpUtil.getBoolean("cb_member_use_checked", false);
        boolean aBoolean2 = SpUtil.getBoolean("cb_smile_use_checked", false);
        // On first run none of the three payment options is checked, so electronic payment is
        // switched on. If any one is already true, nothing is changed.
        if (!aBoolean && !aBoolean1 && !aBoolean2) {
            //默认第一次打开的时候电子支付必需要选中
            SpUtil.putBoolean("cb_electronic_use_checked", true);
        }

        // 初始化微信刷脸支付
        initWxPayFace();
        installIot = VersionUtil.getAppPackage(context, "com.alipay.iot.xpaas");
        // When the IoT package is installed, the invoker is attached to the application context
        // and the buddy callback is built. The face-payment flag is cleared so only one of the two
        // paths is active.
        if (installIot) {
            //安装了支付宝IOT软件就直接初始化
            installSmile = false;
            // 注意：Applciation Context 或者Activity
            AromeBuddyAppInvoker.attachApplicationContext(context);
            initAromeBuddyAppCallback();
        }

    }

    public void setIotPayListener(IIotPayListener iotPayListener) {
        this.iotPayListener = iotPayListener;
    }

    /**
     * Builds the callback that receives messages from the IoT app. onBuddyMessage reads the "data"
     * string from the bundle, parses it as an HttpResult wrapping an IotPayResultEty and hands the
     * inner data to iotPayListener. A null bundle, null parse result or unset listener drops the
     * message.
     */
    private void initAromeBuddyAppCallback() {
        // 开发者实现Arome轻应用回调
        aromeBuddyAppCallback = new AromeBuddyAppInvoker.AromeBuddyAppCallback() {
            @Override
            public void onBuddyMessage(String wid, String buddyid, Bundle bundle) {
                if (null != bundle) {
                    //这样返回是个最外层是json
                    String data = bundle.getString("data");
                    HttpResult<IotPayResultEty> result = gson.fromJson(data, new TypeToken<HttpResult<IotPayResultEty>>() {
                    }.getType());

                    if (null != result) {
                        IotPayResultEty data1 = result.getData();
                        if (iotPayListener != null) {
                            iotPayListener.onLoadIotPay(data1);
                        }
                    }
                }
            }

            @Override
            public void onBuddyStatusChange(String wid, String buddyid, int context, String data) {
                // The int parameter here is named context and shadows the static Context field.
                // Its value is stored as the bind status under "iot_bind_code".
                SpUtil.putInt("iot_bind_code", context);
            }
        };

    }

    public boolean installSmile = false;
    public boolean installIot = false;
    public AromeBuddyAppInvoker multiTinyAppInvoker;

    public DataListenerCallBack callBack = new DataListenerCallBack();

    /**
     * Shared map filled and read by other classes through the singleton. Nothing in this class
     * writes to it.
     */
    public Map<String, String> backProseUploadImageGoodMap = new HashMap<>();

    public boolean hasCheckedSign = false;

    // 校验SD卡，并在版本变化时重置热修复补丁记录
    private void initCheckUpdata() {
        // Runs at most once per process because isInitBuffet is set at the end. verifySDCard
        // already exits when storage is unmounted, so the inner check repeats that test with a
        // localized message.
        if (verifySDCard() && !isInitBuffet) {
            if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.base_sd_card_un_use));
                System.exit(0);
            }

            String TINKER_ID = SpUtil.getString("tinkerid");
            String TINKER_VERSION = SpUtil.getString("TINKER_VERSION");
            String versionName = VersionUtil.getVersionName(this);
            // Stores the current version name whenever the saved one is blank or differs, so
            // TINKER_VERSION always equals the running version after this step.
            if (StringUtils.isBlank(TINKER_VERSION) || !TINKER_VERSION.equals(versionName)) {
                SpUtil.putString("TINKER_VERSION", versionName);
                TINKER_VERSION = versionName;
            }
            // A saved patch id that does not contain the current version text is cleared. For
            // example, id "patch_3.1.0" with version "3.2.0" is wiped, while "patch_3.2.0" is
            // kept.
            if (!StringUtils.isBlank(TINKER_ID) && !TINKER_ID.contains(TINKER_VERSION)) {
                SpUtil.putString("tinkerid", "");
            }
            isInitBuffet = true;
        }
    }

    public void initZoloz() {
        // One-shot guard. isInitZoloz is only set after a successful install, so any early return
        // below leaves the next call free to try again.
        if (isInitZoloz) {
            return;
        }
//     初始化刷脸支付参数
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if (null == cloudLoginMessage) {
            return;
        }

        if (StringUtils.isBlank(cloudLoginMessage.getAlipayUserId())) {
            return;
        }

        // Requires a cloud login record with an Alipay user id, plus a non-blank shopper id and
        // shop name. getShopperDetail() is called several times, so it must return a non-null
        // object here.
        if (StringUtils.isBlank(getShopperDetail().getShopper_id()) || StringUtils.isBlank(getShopperDetail().getShopName())) {
            return;
        }
        // MockInfo's static fields are filled before mockInfo(this) is built, because the install
        // call reads them from there.
        MockInfo.merchantId = cloudLoginMessage.getAlipayUserId();
        MockInfo.alipayStoreCode = getShopperDetail().getKoubeiShopId();
        MockInfo.storeCode = getShopperDetail().getShopper_id();
        MockInfo.brandCode = getShopperDetail().getShopName();
        Zoloz.getInstance(getApplicationContext()).zolozInstall(MockInfo.mockInfo(this));
        isInitZoloz = true;
    }

    private boolean isInitZoloz = false;


    public static String payingOrderNum = "";

    public boolean isSelfBtnClickble = true;

    public Presentation mPresentation;

    /**
     * 打开副屏信息展示
     */
    public void initViceeScreen() {
        // Reads the display switch and the content setting (default 3) into AppConfig. The
        // presentation is only built on API 17 and above, where Presentation and DisplayManager
        // displays are available.
        AppConfig.isViceScreenShow = SpUtil.getBoolean("VICE_SCREEN_SHOW");
        AppConfig.viceScreenSetting = SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT", 3);
        if (AppConfig.isViceScreenShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            showViceScreen();
        }
    }

    public void showViceeScreen() {
        // Only shows or hides an existing presentation; neither method creates one.
        if (null != mPresentation) {
            mPresentation.show();
        }
    }

    public void hideViceeScreen() {
        if (null != mPresentation) {
            mPresentation.hide();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showViceScreen() {
        // Any previous presentation is dismissed before a new one is made, so at most one is kept
        // in mPresentation. Index 1 of getDisplays() is treated as the customer-facing display. If
        // only one display exists, the feature is turned off and false is saved, so later launches
        // skip it.
        try {
            DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(
                    Context.DISPLAY_SERVICE);
            Display[] displays = mDisplayManager.getDisplays();
            if (mPresentation != null) {
                mPresentation.dismiss();
            }
            if (null != displays && displays.length > 1) {// 判断连接的外部显示屏
                mPresentation = ViceScreenSplashActivity.getInstance(context, displays[1]);

                // A Presentation built from an application context has no activity window token.
                // Giving it a system alert window type lets it be shown without an activity.
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                Window window = mPresentation.getWindow();
                WindowManager manager = window.getWindowManager();
                Display display = manager.getDefaultDisplay();
                // The window manager's default display size is copied into AppConfig.FU_HEIGHT and
                // FU_WIDTH for other screens to lay out against.
                int height = display.getHeight();
                int width = display.getWidth();
                AppConfig.FU_HEIGHT = height;
                AppConfig.FU_WIDTH = width;
                mPresentation.show();
            } else {// 没有连接外部显示屏
                AppConfig.isViceScreenShow = false;
                SpUtil.putBoolean("VICE_SCREEN_SHOW", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeViceScreen() {
        // Returns early while a self-checkout presentation is showing, so it is never swapped out
        // here.
        if (mPresentation != null && mPresentation instanceof ViceSelfCheckOutActivity) {
            return;
        }
        if (AppConfig.isViceScreenShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            try {
                DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(
                        Context.DISPLAY_SERVICE);
                Display[] displays = mDisplayManager.getDisplays();
                if (mPresentation != null) {
                    mPresentation.dismiss();
                }
                if (null != displays && displays.length > 1) {// 判断连接的外部显示屏
                    // The machine detail picks the presentation type: self AI checkout devices get
                    // the self-checkout screen and all others get the splash screen.
                    if (getMachineDetail().isSelfAiCheckout()) {
                        mPresentation = ViceSelfCheckOutActivity.getInstance(context, displays[1]);
                    } else {
                        mPresentation = ViceScreenSplashActivity.getInstance(context, displays[1]);
                    }

                    mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    mPresentation.show();
                } else {// 没有连接外部显示屏
                    AppConfig.isViceScreenShow = false;
                    SpUtil.putBoolean("VICE_SCREEN_SHOW", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the hot-fix library is installed before any
        // application code that patches might replace.
        Beta.installTinker();// 初始化热修复
    }

    /**
     * Precondition: manager is non-null, which onCreate only ensures when the reader preference is
     * on. Listeners are attached before start so no open result or data callback is missed.
     */
    public void startHidManager() {
        // 设置监听
        manager.setOnOpenListener(this);
        manager.setOnDataReceived(this);
        // 启动服务
        manager.start();
    }

    private HidManager manager;
    private EditText inputEditText;
    private Instrumentation m_Instrumentation;


    @Override
    public void openSuccess() {// 韦根外设打开成功
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.base_open_scan_success));
    }

    @Override
    public void openError(String msg) {// 韦根外设打开失败
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_open_scan_failed));
    }

    @Override
    public void onOriginalDataReceived(byte[] bytes, int i) {

    }

    @Override
    public void onDataReceived(String data) {// 韦根数据返回
        if (!TextUtils.isEmpty(data)) {
            Message message = Message.obtain();
            message.what = READ_OK;
            message.obj = data + "\n";
            handler.sendMessage(message);
        }
    }

    private int READ_OK = 1;

    /**
     * Created during Application construction on the main thread, so messages are handled on the
     * main looper where the EditText may be changed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == READ_OK) {
                String obj = msg.obj + "";
                if (obj != null && inputEditText != null) {
                    // The scanned text replaces the field's content. The Enter key is sent from a
                    // pool thread because Instrumentation's synchronous key methods may not be
                    // called from the main thread.
                    inputEditText.setText(obj.trim() + "");
                    ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
                        @Override
                        public void runOnThreadPool() {
                            // One Instrumentation instance is created lazily and reused for every
                            // later scan.
                            if (m_Instrumentation == null) {
                                m_Instrumentation = new Instrumentation();
                            }
                            m_Instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_ENTER);
                        }
                    });
                }
            }
        }
    };

    // 设置接收EditText
    public void setReceiveEditText(EditText inputEditText) {
        // The latest registered field receives scans. Passing null stops text being written and
        // Enter being sent.
        this.inputEditText = inputEditText;
    }

    public Context getContext() {
        return context;
    }

    public static Context context;

    /**
     * 切换主从模式，要reset下数据
     */
    public void initdata() {
        // Resets the live-client and kitchen caches, then chooses the local server address. Off:
        // loopback main server. On and online: a main device serves on its LAN IP, while a
        // secondary device points at the stored main IP and runs its own server on its LAN IP. On
        // but offline: falls back to a loopback main server.
        LocalRefreshState.allAliveClientClear();
        appAllBoxPrintPrinterGoodsList.clear();
        appAllKdsBiographyBindList.clear();

        if (!isOpenVice) {//关闭情况
            getInstance().MAINVICE_IP = "127.0.0.1";
            setMainviceUrl("http://" + getInstance().MAINVICE_IP + ":9999/");
            ServiceHelper.getInstance().startMainNanoHttpd(getInstance().MAINVICE_IP);
        } else {
            if (HttpUtil.isNetworkConnected(context)) {
                if (isMain) {
                    ISASKKDSKITCHEN = SpUtil.getBoolean("ISASKKDSKITCHEN");
                    getInstance().MAINVICE_IP = HttpUtil.getLocalIP(this);
                    ServiceHelper.getInstance().startMainNanoHttpd(getInstance().MAINVICE_IP);
                    setMainviceUrl("http://" + getInstance().MAINVICE_IP + ":9999/");
                } else {
                    // The stored "IPAddress" value is the main device's address; the current
                    // MAINVICE_IP is only used when nothing is stored.
                    getInstance().MAINVICE_IP = SpUtil.getString("IPAddress", getInstance().MAINVICE_IP);
                    setMainviceUrl("http://" + getInstance().MAINVICE_IP + ":9999/");
                    ViceNanoHttpd.startNanoHttPd(HttpUtil.getLocalIP(this));
                }
            } else {
                ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.base_no_network));
                getInstance().MAINVICE_IP = "127.0.0.1";
                setMainviceUrl("http://" + getInstance().MAINVICE_IP + ":9999/");
                ServiceHelper.getInstance().startMainNanoHttpd(getInstance().MAINVICE_IP);
            }

            // Only in master/slave mode the connectivity receiver is replaced. The earlier
            // instance is unregistered first so repeated calls never leave two receivers
            // registered.
            if (null != networkChangedReceiver) {
                unregisterReceiver(networkChangedReceiver);
            }
            networkChangedReceiver = new NetWorkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkChangedReceiver, intentFilter);
        }
    }


    public static NetWorkChangeReceiver networkChangedReceiver;


    /**
     * Prefixes "/dev/" to the name, so ("ttyS1", "9600") opens /dev/ttyS1 at 9600 baud. Any
     * exception is printed and null is returned, so callers must check the result.
     */
    public SerialPort getSerialPort(String path, String baudrate) throws SecurityException, InvalidParameterException {
        int baudrat = NumberUtil.parseInt(baudrate);
        String path1 = "/dev/" + path;
        try {
            return new SerialPort(new File(path1), baudrat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void setMainUrl(String url) {

        setMainviceUrl("http://" + url + ":9999/");
    }

    public static boolean isDebug;
    public static boolean isOpenDebug = isDebug;
    public List<String> KoubeiOrderList;

    @Override
    public boolean getIsDebug() {
        return isOpenDebug;
    }

    public int getDisplayMetrics(int width) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The product is cast to int after multiplying, so fractional densities are kept.
        // Example: density 1.5 and width 100 gives 150.
        return (int) (dm.density * width);
    }


    public String sign;
    public static String machineNum;

    /**
     * Describes this machine as device type 2 with the given online flag, serialized with gson.
     * Type 2 matches the machine_type header secondary devices send in addHeader.
     */
    public static String getSubDeviceModelString(boolean isOnline) {
        DeviceModel subDeviceModel = getDeviceModel(machineNum, 2);
        subDeviceModel.setOnline(isOnline);
        return gson.toJson(subDeviceModel);
    }

    /**
     * Live secondary devices. Its size decides isOpenViceActually and isHasVice on the main
     * device.
     */
    public Map<String, DeviceModel> allAliveSubClient = new HashMap<>();
    public Map<String, DeviceModel> appAllAliveCallScreenClient = new HashMap<>();//叫号屏
    public Map<String, DeviceModel> appAllAliveOrderScreenClient = new HashMap<>();//点餐屏
    public Map<String, DeviceModel> appAllAliveKdsKitchenClient = new HashMap<>();//后厨屏
    public Map<String, DeviceModel> appAllAliveKdsBiographyClient = new HashMap<>();//传记屏
    /**
     * Maps a device number to the set of device numbers bound to it. The inner map's keys are the
     * members and every value is "".
     */
    public Map<String, Map<String, String>> appAllKdsBiographyBindList = new HashMap<>();//传记屏
    public Map<String, DeviceModel> appAllAliveKdsClient = new HashMap<>();
    /**
     * Guards initCheckUpdata so the storage and patch-version checks run once per process.
     */
    private boolean isInitBuffet = false;

    /**
     * Fills the model from this device's LAN IP, version code as text and port 9999, then copies
     * the shopper id from the superclass's baseApp field. Needs the static context to be set.
     */
    public static DeviceModel getDeviceModel(String machineNum, int machineType) {
        DeviceModel model = new DeviceModel(machineNum, machineType, HttpUtil.getLocalIP(context), VersionUtil.getVersionCode(context) + "", 9999
                , true, 0, StringXmlUtil.getInstance().getString(R.string.base_main_deliver));
        model.shopperID = baseApp.shopper_id;
        return model;
    }

    /**
     * Every viceNetworkRequest overload ends in the private networkRequest with isViceRequest
     * true. Missing arguments default to main-thread scheduling and no completion action.
     */
    public static <T> void viceNetworkRequest(MVPPresenter presenter, Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError) {
        viceNetworkRequest(presenter, responseObservable, onNext, onError, null);
    }

    public static <T> void viceNetworkRequest(MVPPresenter presenter, Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError, Action0 onCompleted) {
        viceNetworkRequest(presenter.getCompositeSubscription(), responseObservable, false, onNext, onError, onCompleted);
    }

    public static <T> void viceNetworkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError) {
        viceNetworkRequest(compositeSubscription, responseObservable, false, onNext, onError);
    }

    public static <T> void viceNetworkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, boolean isSwitchIO, Action1<? super T> onNext, Action1<String> onError) {
        viceNetworkRequest(compositeSubscription, responseObservable, isSwitchIO, onNext, onError, null);
    }

    public static <T> void viceNetworkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, boolean isSwitchIO, Action1<? super T> onNext, Action1<String> onError, Action0 onCompleted) {
        networkRequest(compositeSubscription, responseObservable, isSwitchIO, onNext, onError, onCompleted, true);
    }

    /**
     * Every networkRequest overload ends in the private networkRequest with isViceRequest false,
     * so failures never touch the main-device address.
     */
    public static <T> void networkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError) {
        networkRequest(compositeSubscription, responseObservable, false, onNext, onError, null);
    }

    public static <T> void networkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, boolean isSwitchIO, Action1<? super T> onNext, Action1<String> onError, Action0 onCompleted) {
        networkRequest(compositeSubscription, responseObservable, isSwitchIO, onNext, onError, onCompleted, false);
    }

    private static <T> void networkRequest(CompositeSubscription compositeSubscription, Observable<T> responseObservable, boolean isSwitchIO, Action1<? super T> onNext, final Action1<String> onError, Action0 onCompleted, final boolean isViceRequest) {
        // isSwitchIO selects SwitchIoSchedulers; otherwise SwitchSchedulers is used. The
        // subscription is added to the composite, so unsubscribing that composite, for example the
        // presenter's, cancels the request.
        Observable<T> observable = responseObservable
                .compose(isSwitchIO ? new SwitchIoSchedulers<T>() : new SwitchSchedulers<T>());

        compositeSubscription.add(observable.subscribe(new ActionSubscriber<>(onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any Throwable is turned into an ApiException and only its message text reaches
                // onError. On a device in the secondary role, a failed vice request also calls
                // UDPService.resetMainIp.
                ApiException apiException = ExceptionEngine.handleException(throwable);
                onError.call(apiException.getMsg());

                if (isViceRequest && getInstance().isVice) {
                    UDPService.resetMainIp(context, 1);
                }
            }
        }, null == onCompleted ? Actions.empty() : onCompleted)));
    }

    public static <T> void viceNetworkBackgroundRequest(Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError) {
        networkBackgroundRequest(responseObservable, onNext, onError, true);
    }

    public static <T> void networkBackgroundRequest(Observable<T> responseObservable, Action1<? super T> onNext, Action1<String> onError) {
        networkBackgroundRequest(responseObservable, onNext, onError, false);
    }

    private static <T> void networkBackgroundRequest(Observable<T> responseObservable, Action1<? super T> onNext, final Action1<String> onError, final boolean isViceRequest) {
        // Always uses IO schedulers and is not added to any CompositeSubscription, so nothing here
        // can cancel it. Error handling matches networkRequest.
        Observable<T> observable = responseObservable.compose(new SwitchIoSchedulers<T>());
        observable.subscribe(new ActionSubscriber<>(onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ApiException apiException = ExceptionEngine.handleException(throwable);
                onError.call(apiException.getMsg());

                if (isViceRequest && getInstance().isVice) {

                    UDPService.resetMainIp(context, 1);
                }
            }
        }, Actions.empty()));
    }

    @Override
    public void addHeader(Request.Builder builder) {
        // Every request carries shop_id. A device in the secondary role also sends its machine id,
        // machine number and type "2", identifying itself to the main device.
        builder.addHeader("shop_id", getShopperDetail().getShop_id());

        //从机需要带上本机信息
        if (isVice) {
            //本机id
            builder.addHeader("machine_id", getConfigXml().getMachineId());
            builder.addHeader("machine_num", machineNum);
            builder.addHeader("machine_type", "2");
        }
    }

    /**
     * On an IO thread: an inactive device is removed from the cache, secondary devices and kitchen
     * screens are told, and nothing else happens. For an active device, the matching live
     * printer's stored ware ids are compared with the configured list and rebuilt only when they
     * differ. A device with no live printer entry is left alone.
     */
    public static void refreshKdsPrint(final KdsDevicesModel mKdsDevicesModel) {
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                String deviceNum = mKdsDevicesModel.getDeviceNum();
                Map<String, String> map = getInstance().appAllBoxPrintPrinterGoodsList.get(deviceNum);
                if (!mKdsDevicesModel.getDevicesStatus()) {//未激活的后厨屏从缓存清掉，且通知副机
                    if (null != map) {
                        getInstance().appAllBoxPrintPrinterGoodsList.remove(deviceNum);//从缓存清掉
                        ServiceHelper.getInstance().updateKdsPrintPrinter(3, UpdateKdsTypeConstant.KDS_KITCHEN_DELETESINGLE
                                , deviceNum);//通知副机去掉这个机器的商品设置
                        LocalRefreshState.notifyAllClientCount();//通知后厨屏更新
                    }
                    return;
                }
                List<BoxPrintPrinter> printPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllAliveKdsPrinter();
                if (!printPrinters.isEmpty()) {
                    boolean isChange = false;
                    for (BoxPrintPrinter printPrinter : printPrinters) {
                        boolean equals = printPrinter.getDeviceNum().equals(deviceNum);
                        if (equals) {
                            Map<String, String> oldValue = getInstance().appAllBoxPrintPrinterGoodsList.get(deviceNum);
                            List<BoxPrintConfig> configXmlList = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareIdV2(deviceNum);//新的规则
                            // No change is detected only when sizes match and every configured
                            // ware id is present. Old {A,B} against new [A,C] has equal size but C
                            // is missing, so it is saved again. Old {A} against [A,B] fails the
                            // size check.
                            if (null != oldValue && oldValue.size() == configXmlList.size()) {
                                for (BoxPrintConfig printConfigXml : configXmlList) {
                                    String s = oldValue.get(printConfigXml.getWareId());
                                    if (null == s) {
                                        saveKdsPrinterInfo(printPrinter, configXmlList);//商品对不上，同步数据
                                        isChange = true;
                                        break;
                                    }
                                }
                            } else {
                                saveKdsPrinterInfo(printPrinter, configXmlList);//数量对不上，同步数据
                                // Kitchen screens are only told when the device had no entry
                                // before, because that changes the count from
                                // getAppAllAliveKdsClientCount.
                                if (null == oldValue) {
                                    //如果数据之前没有，要通知后厨屏
                                    LocalRefreshState.notifyAllClientCount();
                                }
                                isChange = true;
                            }
                            break;
                        }
                    }
                    if (isChange) {
                        // Only the changed device is sent, as a JSON object {deviceNum:
                        // wareIdMap}.
                        Map<String, String> stringMap = getInstance().appAllBoxPrintPrinterGoodsList.get(deviceNum);
                        Map<String, Map<String, String>> map1 = new HashMap<>();
                        map1.put(deviceNum, stringMap);
                        ServiceHelper.getInstance().updateKdsPrintPrinter(3, UpdateKdsTypeConstant.KDS_KITCHEN_UPDATESINGLE, JSON.toJSONString(map1));
                    }
                }

            }
        });

    }

    /**
     * 初始化后厨打印
     */
    public static void initKdsPrint() {
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                List<BoxPrintPrinter> printPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllAliveKdsPrinter();
                // The cache is cleared before the empty check, so an empty printer list leaves it
                // empty with no broadcast. Printers whose open flag is not 1 are skipped, and the
                // whole map is then sent as one update.
                getInstance().appAllBoxPrintPrinterGoodsList.clear();//先清除
                if (printPrinters.isEmpty()) {
                    return;
                }
                for (BoxPrintPrinter printPrinter : printPrinters) {
                    if (printPrinter.getDeviceIsOpen() != 1) {//后厨打印是否打开
                        continue;
                    }
                    saveKdsPrinterInfo(printPrinter, IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareIdV2(printPrinter.getDeviceNum()));
                }
                ServiceHelper.getInstance().updateKdsPrintPrinter(3, UpdateKdsTypeConstant.KDS_KITCHEN_UPDATEALL, JSON.toJSONString(getInstance().appAllBoxPrintPrinterGoodsList));
            }
        });

        initKdsBiographyBindList();
    }

    /**
     * Rebuilds the bind map from every ViceDeviceBind row on an IO thread. Rows are grouped by
     * device number, and duplicate bound numbers collapse into one key. Channel 4 is used for
     * these broadcasts, while 3 is used for kitchen printer updates.
     */
    public static void initKdsBiographyBindList() {
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                List<ViceDeviceBind> viceDeviceBinds = BaseApp.getDaoSession().getViceDeviceBindDao().loadAll();
                getInstance().appAllKdsBiographyBindList.clear();//先清除
                if (viceDeviceBinds.isEmpty()) {
                    return;
                }

                for (ViceDeviceBind viceDeviceBind : viceDeviceBinds) {
                    String deviceNum = viceDeviceBind.getDeviceNum();
                    Map<String, String> stringStringMap = getInstance().appAllKdsBiographyBindList.get(deviceNum);
                    if (null == stringStringMap) {
                        stringStringMap = new HashMap<>();
                        getInstance().appAllKdsBiographyBindList.put(deviceNum, stringStringMap);
                    }
                    stringStringMap.put(viceDeviceBind.getDeviceNumBind(), "");
                }
                ServiceHelper.getInstance().updateKdsPrintPrinter(4, UpdateKdsTypeConstant.KDS_BIOGRAPHY_UPDATEALL, JSON.toJSONString(getInstance().appAllKdsBiographyBindList));
            }
        });
    }

    private static void saveKdsPrinterInfo(BoxPrintPrinter printPrinter, List<BoxPrintConfig> configXmlList) {
        // Locks the shared map while replacing the device's entry. A fresh map is stored before it
        // is filled, so ware ids no longer configured disappear and duplicates collapse to one key
        // with value "".
        synchronized (getInstance().appAllBoxPrintPrinterGoodsList) {
            String deviceNum = printPrinter.getDeviceNum();

            Map<String, String> map = new HashMap<>();
            getInstance().appAllBoxPrintPrinterGoodsList.put(deviceNum, map);

            for (BoxPrintConfig printConfigXml : configXmlList) {
                String s = map.get(printConfigXml.getWareId());
                if (null == s) {
                    s = "";
                    map.put(printConfigXml.getWareId(), s);
                }
            }

            // Goods are only pushed right away to kitchen screens that are currently alive. Others
            // get nothing here.
            if (getInstance().appAllAliveKdsKitchenClient.containsKey(deviceNum)) {
                //分发商品打印设置
                sysKdsGoods(deviceNum);
            }

        }
    }

    public static void sysKdsGoods(final String deviceNum) {
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                RxjavaHelper.switchThreadToIo(new Action0() {
                    @Override
                    public void call() {
                        // The ware-id map is read when the task runs, so it reflects any later
                        // save. Each ware id is matched to goods by comparing it with the goods id
                        // as text. Ids with no matching goods are skipped, and each match adds one
                        // id/name entry.
                        Map<String, String> stringStringMap = getInstance().appAllBoxPrintPrinterGoodsList.get(deviceNum);

                        if (null != stringStringMap) {
                            List<Goods> goodsDetail_prints = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllGoods();
                            SynchronizeGoodModel synchronizeGoodModel = new SynchronizeGoodModel();
                            synchronizeGoodModel.deviceNum = deviceNum;
                            synchronizeGoodModel.goods = new ArrayList<>();
                            for (String s : stringStringMap.keySet()) {
                                for (Goods goodsBean : goodsDetail_prints) {
                                    if (s.equals(goodsBean.getGoodsId() + "")) {
                                        PushOrderRequestModel.Good good = new PushOrderRequestModel.Good();
                                        good.id = goodsBean.getGoodsId();
                                        good.name = goodsBean.getGoodsName();
                                        synchronizeGoodModel.goods.add(good);
                                        break;
                                    }
                                }
                            }
                            KdsKitchenLocalHttpService.sendDataToKds(synchronizeGoodModel);
                        }
                    }
                });


            }
        });
    }


    public HardwareDetail hardwareDetail;

    /**
     * Fetches only when nothing is cached. Otherwise the cached detail is returned through the
     * callback right away, and a null callback is allowed.
     */
    public static void getHardwareInfo(CompositeSubscription compositeSubscription, Action1<HardwareDetail> onCompleted) {
        if (null == getInstance().hardwareDetail) {
            initHardwareInfo(compositeSubscription, onCompleted);
        } else {
            if (null != onCompleted) {
                onCompleted.call(getInstance().hardwareDetail);
            }
        }
    }

    public static void initHardwareInfo(CompositeSubscription compositeSubscription) {
        // Clearing the cache first forces a fresh fetch. No callback is passed, so only the cache
        // and the print cabinet code are updated.
        getInstance().hardwareDetail = null;
        initHardwareInfo(compositeSubscription, null);
    }

    private static void initHardwareInfo(CompositeSubscription compositeSubscription, final Action1<HardwareDetail> onCompleted) {
        CallScreenProcessHttpService.getHardwareInfo(compositeSubscription, new Action1<HardwareDetail>() {
            @Override
            public void call(HardwareDetail hardwareDetail) {
                // The result is cached and the dining-cabinet print code is set before the
                // caller's callback runs, so the callback sees both in place.
                getInstance().hardwareDetail = hardwareDetail;//缓存硬件信息
                CallScreenProcessHttpService.init_Print_DiningCabinetCode(hardwareDetail);
                if (null != onCompleted) {
                    onCompleted.call(hardwareDetail);
                }
            }
        });
    }

    public boolean isOpenViceActually() {
        // True in master/slave mode when this is a secondary device, or when it is the main device
        // with at least one live secondary client.
        return getInstance().isOpenVice && ((getInstance().isMain && allAliveSubClient.size() > 0) || getInstance().isVice);
    }

    public boolean isHasVice() {
        return getInstance().isOpenVice && getInstance().isMain && allAliveSubClient.size() > 0;
    }

    public boolean myHostdown = false;

    public MachineDetail checkMachineDetail() {
        //没数据时提示重新同步
        if (null == super.getMachineDetail()) {
            ToastUtil.showCenterToast(this, "本地数据出现错误，请重新同步数据");
            Intent intent = new Intent(this, DataSyncActivity.class);
            intent.putExtra("from", 2);
            startActivity(intent);
            return new MachineDetail();
        } else {
            return super.getMachineDetail();
        }
    }

    public static boolean isSyncing = false;


    /**
     * Ends the process when external storage is not mounted. Otherwise it returns true.
     */
    private boolean verifySDCard() {
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            ToastUtil.showShort("SD卡不可用，程序即将关闭！");
            System.exit(0);
            return false;
        }
        return true;
    }

    @Override
    public int getActivityCount() {
        return super.getActivityCount();
    }

    public void initWxPayFace() {
        WxPayFace.getInstance().initWxpayface(context, new IWxPayFaceCallbackAIDL.Stub() {
            @Override
            public void response(Map map) throws RemoteException {
                // WX_INIT_PAY_FACE is only set to true when return_code equals "SUCCESS". Other
                // replies, or an empty map, leave the stored value as it was.
                if (!DataUtil.isEmpty(map)) {
                    String return_code = (String) map.get("return_code");
                    if (TextUtils.equals(return_code, "SUCCESS")) {
                        SpUtil.putBoolean("WX_INIT_PAY_FACE", true);
                    }
                }
            }
        });
    }

    // 服务器时间与本地时间相差超过900秒时需要重新校准时间
    public long getNowTime() {
        // With a checked server time, the estimate is (serverTime + timeDifference) seconds ×
        // 1000. For example, 1,000,000 s gives 1,000,000,000 ms. If the device clock reads
        // 999,000,000 ms, the gap is 1000 s, which is over 900, so recalibration is requested and
        // 0 is returned. Callers must treat 0 as no usable time.
        if (serverTimeChecked) {
            long nowTime = (serverTime + timeDifference) * 1000;
            long diffSeconds = (nowTime - System.currentTimeMillis()) / 1000;
            if (diffSeconds <= 900 && diffSeconds >= -900) {
                return nowTime;
            }
            startToTimeCalActivity();
            return 0;
        } else {
            // Without a server check, the device clock is trusted only when
            // SERVER_CHECK_TIME_STATE is set. Otherwise recalibration is requested and 0 is
            // returned.
            if (SpUtil.getBoolean("SERVER_CHECK_TIME_STATE")) {
                return System.currentTimeMillis();
            }
            startToTimeCalActivity();
            return 0;
        }
    }

    /**
     * 记录服务器时间，毫秒转换为秒保存
     */
    public static void setServerTime(final long serverTime) {
        // Integer division drops the milliseconds, so 12,345 ms is stored as 12 s. The difference
        // is reset to 0 and the time is marked checked.
        BaseApp.serverTime = serverTime / 1000;
        serverTimeChecked = true;
        timeDifference = 0;
    }

    private void startToTimeCalActivity() {
        // Posts an empty string under the "servertimeone" tag. EventBus subscribers to that tag
        // start the recalibration.
        EventBus.getDefault().post("", "servertimeone");
    }
}
