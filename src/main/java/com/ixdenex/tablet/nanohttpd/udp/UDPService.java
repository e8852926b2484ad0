/*
 * Runs the local UDP node in one of two roles: main, which runs a UdpReceiver thread and at
 * creation may start MainNanoHttpd, or vice, which runs a UdpSender thread. The role comes from
 * MainViceState, fetched lazily through IDataTraffic and kept on the static udpService reference.
 * getMainViceState and the state setters all dereference that reference, so onCreate must run
 * first. Every role switch stops the running UDP threads before starting new ones. Other
 * components steer the running service with startService intents handled in onStartCommand, while
 * binding returns a UdpBinder whose stop ends the service.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.common.filedNetRequest.JobHandler;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.kds.model.KdsJob;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * udp服务
 */
public class UDPService extends Service {
    /**
     * Intent extra key that ServiceHelper.bindService sets to true.
     */
    public static final String STARTHTTPSERVICE = "STARTHTTPSERVICE";
    /**
     * 切换本地UDP 节点服务
     */
    public static final String NODE_SERVICE_SWITCH = "NODE_SERVICE_SWITCH";
    /**
     * Vice-role sender; non-null only while the vice heartbeat runs, and onStartCommand adjusts
     * its localIP and wait state.
     */
    private UdpSender udpServer;
    /**
     * Main-role receiver; non-null only while the main listener runs.
     */
    private UdpReceiver udpReceiver;
    public UdpBinder udpBinder;
    /**
     * This class only creates these per-type device maps; nothing in it reads or writes them.
     */
    public Map<String, DeviceModel> allDbCacheSubClient = new HashMap<>();
    public Map<String, DeviceModel> allDbCacheKdsKitchenClient = new HashMap<>();
    public Map<String, DeviceModel> allDbCacheKdsBiographyClient = new HashMap<>();
    public Map<String, DeviceModel> allDbCacheCallCreenClient = new HashMap<>();
    public Map<String, DeviceModel> allDbCacheOrderScreenClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveSubClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveKdsKitchenClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveKdsBiographyClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveCallScreenClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveOrderScreenClient = new HashMap<>();
    public Map<String, DeviceModel> allAliveClient = new HashMap<>();
    public Map<String, Map<String, String>> allKdsBiographyBindList = new HashMap<>();
    public Map<String, Map<String, String>> allBoxPrintPrinterGoodsList = new HashMap<>();
    public Map<String, JobHandler<KdsJob>> heartbeatJobHandler = new HashMap<>();
    public JobHandler<KdsJob> mNetworkJobHandler;
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * 默认0 不开启
     */
    public int CTR_IS_OPEN_TAKE_SCREEN = 0;
    public HardwareDetail hardwareDetail;
    public MainViceState mainViceState;
    public int take_code_open_status;
    public int take_code_eatin;
    public int take_code_koubei;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind copies the environment sent by the binding side into the static
        // UrlEnum.environment, keeping the current value when the extra is absent.
        UrlEnum.environment = intent.getIntExtra("ENVIRONMENT", UrlEnum.environment);
        return udpBinder;
    }

    public UdpBinder getUdpBinder() {
        return udpBinder;
    }

    public MainNanoHttpd httpd = new MainNanoHttpd();
    /**
     * Static self-reference set in onCreate and never cleared by this class; the static
     * getMainViceState and the role setters depend on it.
     */
    public static UDPService udpService = null;



    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
        //注册异常信息
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Any uncaught exception on any thread kills the whole process at once instead of
                // running the default crash handling.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        udpService = UDPService.this;
        // May query IDataTraffic when no state is cached; the HTTP server starts here only for an
        // open main node with a non-empty shop id.
        getMainViceState();
        if (udpService.mainViceState != null&&!TextUtils.isEmpty(BaseApp.getInstance().shop_id)) {
            if (udpService.mainViceState.isOpen() && udpService.mainViceState.isMain()) {//开启主服务
                MainNanoHttpd.start(HttpUtil.getLocalIP(this));
            }
        }

        // The binder's stop, called by bound clients, ends this service through stopSelf.
        udpBinder = new UdpBinder() {
            @Override
            public void stop() {
                stopSelf();
            }
        };
        gray();
        start();
        // Listens for connectivity changes; onDestroy unregisters this receiver.
        netReceiver = new NetReceiver();
        //注册接收网络状态改变的广播接收者
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }


    /**
     * On Android 8.0 and later, creates the high-importance channel a notification needs, then
     * starts foreground with a non-clearable notification whose id is the icon resource id.
     */
    private void showNotification() {

        //适配8.0service
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel1 = new NotificationChannel("CHANNEL_TWO_ID", "CHANNEL_TWO_ID",
                    NotificationManager.IMPORTANCE_HIGH);
            channel1.enableLights(true);
            channel1.setLightColor(Color.RED);
            channel1.setShowBadge(true);
            channel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel1);
        }
        Notification.Builder mBuilder = new Notification.Builder(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder.setChannelId("CHANNEL_TWO_ID");
        }
        mBuilder.setContentTitle("示例科技UDP服务");
        mBuilder.setContentText("示例科技UDP服务运行中");
        mBuilder.setSmallIcon(R.mipmap.ic_icone_small);
        Notification note = mBuilder.getNotification();
        note.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(R.mipmap.ic_icone_small, note);

    }


    /**
     * Stops any running UDP thread, then starts the thread for the role: receiver for main, sender
     * for vice, and nothing when the node is closed. With no state yet, a new thread fetches it
     * and calls start again, so a null lookup keeps spawning fresh retry threads.
     */
    private void start() {
        stopUdb();
        if (mainViceState != null) {
            if (mainViceState.isOpen()) {
                if (mainViceState.isMain()) {
                    startMainUdb();
                } else {
                    startViceUdb();
                }
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getMainViceState();
                    start();
                }
            }).start();
        }
    }

    /**
     * Returns the cached state and asks IDataTraffic only when none is cached; afterwards the
     * state changes only through the setters below. Requires onCreate to have set udpService.
     */
    public static MainViceState getMainViceState() {
        if (udpService.mainViceState == null) {
            udpService.mainViceState = IDataTraffic.Factory.getInstance().isOpenMainVice();
        }
        return udpService.mainViceState;
    }

    /**
     * Marks the node as an open main node, creating a state object if none is cached, then
     * replaces any running UDP thread with the receiver.
     */
    public void setMainState() {
        if (udpService.mainViceState == null) {
            udpService.mainViceState = new MainViceState();
        }
        udpService.mainViceState.setMain(true);
        udpService.mainViceState.setOpen(true);
        stopUdb();
        udpService.startMainUdb();
    }

    /**
     * Marks the node as an open vice node, calls RefreshServer with false and clears its
     * alive-client list, then replaces any running UDP thread with the sender.
     */
    public void setViceState() {
        if (udpService.mainViceState == null) {
            udpService.mainViceState = new MainViceState();
        }
        udpService.mainViceState.setMain(false);
        udpService.mainViceState.setOpen(true);
        RefreshServer.getInstance().hostPosDownStateRefresh(false);
        RefreshServer.getInstance().allAliveClientClear();
        stopUdb();
        startViceUdb();
    }

    /**
     * Closes the node: both flags become false and all UDP threads stop, with nothing restarted.
     */
    public void stopMainViceState() {
        if (udpService.mainViceState == null) {
            udpService.mainViceState = new MainViceState();
        }
        udpService.mainViceState.setMain(false);
        udpService.mainViceState.setOpen(false);
        udpService.stopUdb();
    }

    /**
     * 从节点心跳发送 IP
     */
    public void startViceUdb() {
        // Creates a new sender and thread on each call, so callers must stop the old one first;
        // the callers in this class call stopUdb beforehand.
        udpServer = new UdpSender(this);
        new Thread(udpServer).start();
    }

    /**
     * 主节点接收心跳线程UDP start
     */
    public void startMainUdb() {
        udpReceiver = new UdpReceiver();
        new Thread(udpReceiver).start();
    }

    /**
     * 停止UDP
     */
    public void stopUdb() {
        // Each worker is closed and its field cleared, so onStartCommand skips it and a later
        // start creates a fresh one.
        if (udpServer != null) {
            udpServer.close();
            udpServer = null;
        }
        if (udpReceiver != null) {
            udpReceiver.close();
            udpReceiver = null;
        }
    }

    /**
     * 网络状态变化通知
     * -1 没有网络
     */
    public static void notifyNetChanged(Context context, int netState) {
        // netState travels as the NetChanged extra: -1 means no network and onStartCommand treats
        // any other value as connected. Avoid -2, which marks a missing extra.
        Intent intent = new Intent(context, UDPService.class);
        intent.putExtra("NetChanged", netState);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates the sticky service; nothing is handled
        // then.
        if (intent != null) {
            // For example, NetChanged 3 with a sender running reads the local IP; if it differs
            // from the sender's, the sender takes the new IP and stops waiting. NetChanged -1
            // makes the sender wait. In both cases a running receiver restarts.
            int NetChanged = intent.getIntExtra("NetChanged", -2);
            if (-2 != NetChanged) {
                if (udpServer != null) {
                    if (NetChanged != -1) {
                        String ip = HttpUtil.getLocalIP(BaseApp.context);
                        // An unchanged IP leaves the sender's wait state as it is.
                        if (!ip.equals(udpServer.localIP)) {
                            udpServer.localIP = ip;
                            udpServer.setWait(false);
                        }
                    } else {//没网，POS进入心跳等待状态
                        udpServer.setWait(true);
                    }
                }
                if (udpReceiver != null) {
                    udpReceiver.restart();
                }
            }
            // A value of 1 resumes the sender and 2 pauses it; 0 (absent) or any other value
            // changes nothing. There is no effect in the main role, where udpServer is null.
            int resetMainIp = intent.getIntExtra("resetMainIp", 0);
            if (udpServer != null) {
                if (resetMainIp == 1) {
                    udpServer.setWait(false);
                } else if (resetMainIp == 2) {
                    udpServer.setWait(true);
                }
            }
             // One intent may carry several of these extras; they are applied in this order.
             if (intent.getIntExtra(NODE_SERVICE_SWITCH, 0) == 1) {
                setViceState();
            }
        }
        // START_STICKY asks the system to recreate the service after its process is killed,
        // delivering a null intent.
        return Service.START_STICKY;
    }

    /**
     * 重新设置心跳
     */
    public static void resetMainIp(Context context, int state) {
        // Pass 1 to resume or 2 to pause the vice heartbeat, as handled in onStartCommand.
        Intent intent = new Intent(context, UDPService.class);
        intent.putExtra("resetMainIp", state);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        //停止注销监听请求队列
        mCompositeSubscription.clear();
        // Leaves foreground, unregisters the receiver from onCreate and stops the UDP threads,
        // then has RefreshServer save offline KDS requests and calls hostPosDownStateRefresh with
        // true.
        stopForeground(true);
        unregisterReceiver(netReceiver);
        stopUdb();
        RefreshServer.saveKdsOfflineNetRequest();
        RefreshServer.getInstance().hostPosDownStateRefresh(true);
    }

    private static final int GRAY_SERVICE_ID = 1001;

    //灰色保活
    private void gray() {
        if (Build.VERSION.SDK_INT < 18) {
            //API < 18 ，此方法能有效隐藏Notification上的图标
            this.startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            // From API 18 on, binds GrayInnerService with an empty connection instead of calling
            // startForeground here.
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            this.bindService(innerIntent, connection, Context.BIND_AUTO_CREATE);
        }

    }
    private NetReceiver netReceiver;

    /**
     * Connection for the GrayInnerService binding; both callbacks do nothing.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            // Enters foreground with an empty notification under the shared id, then immediately
            // leaves it and stops itself.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            // Returns null, so binding gives clients no interface.
            return null;
        }
    }
}
