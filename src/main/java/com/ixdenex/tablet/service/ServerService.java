/*
 * Runs as a long-lived started service that connects timed polling, push messages and presenter
 * callbacks to sounds, toasts and EventBus posts for the UI. onCreate builds the presenters,
 * registers the service with EventBus and a connectivity receiver, may put the service in the
 * foreground, and schedules a one-off order-source sync. Timer ticks arrive on the
 * "customer_timer_changed" tag as an integer id, and pushes arrive on "push_all" as a PushEvent
 * whose mark picks the branch. Presenters report back through the ServerServiceIView callbacks,
 * and refreshPayErrorCounts drives a draggable overlay that opens OrderErroActivity when tapped.
 * onDestroy tears this down and starts the service again.
 */
package com.ixdenex.tablet.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.FailTakeOrderBean;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ScreenUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderSourceBiz;
import com.ixdenex.koubei.KoubeiUploadInfoHelper;
import com.ixdenex.koubei.ui.detail.KoubeiBookTransactionCloseActivity;
import com.ixdenex.koubei.util.KoubeiTimeoutOrderCache;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.broadcast.NetworkStateChangedReceiver;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.event.PushEvent;
import com.ixdenex.tablet.service.h5.UploadOrder2H5Presenter;
import com.ixdenex.tablet.service.heartbeat.HeartbeatPresenter;
import com.ixdenex.tablet.service.order.OrderPresenter;
import com.ixdenex.tablet.service.paysync.MemberPayOrderSyncPresenter;
import com.ixdenex.tablet.service.paysync.PayStatusSyncPresenter;
import com.ixdenex.tablet.service.push.PushServerPresenter;
import com.ixdenex.tablet.service.scanorder.KoubeiOrderServerPresenter;
import com.ixdenex.tablet.service.scanorder.ScanOrderServerPresenter;
import com.ixdenex.tablet.service.scanorder.sync.ScanPaySyncFailPresenter;
import com.ixdenex.tablet.service.takeout.TakeoutOrderServerPresenter;
import com.ixdenex.tablet.service.upload.UploadPresenter;
import com.ixdenex.tablet.ui.pay.paysync.OrderErroActivity;
import com.ixdenex.tablet.utils.MediaPlayUtil;
import com.ixdenex.tablet.utils.MediaPlayUtil2;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.tablet.utils.PlayMsgUtils;
import com.ixdenex.tablet.view.paysync.PayingFloatView;

import calsavel.bean.OrderSource;

import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 收银服务service
 */
public class ServerService extends Service implements ServerServiceIView {

    /**
     * Every presenter field is created once in onCreate and kept for the life of this instance;
     * most of them get this service attached as their view, so their results come back through the
     * interface methods further down.
     */
    private HeartbeatPresenter heartbeatPresenter;
    private OrderPresenter orderPresenter; // 正餐
    /**
     * This presenter is used only from timer id 1, where
     * memberPayOrderSyncPresenter.memberPayOrderCheckAndSync runs right after the order upload.
     */
    private MemberPayOrderSyncPresenter memberPayOrderSyncPresenter; // 会员卡同代充订单同步
    private PayStatusSyncPresenter payStatusSyncPresenter; // 无卡支付订单同步
    private TakeoutOrderServerPresenter outOrderPresenter;
    private ScanOrderServerPresenter scanOrderPresenter;
    private PushServerPresenter pushServerPresenter;
    private KoubeiOrderServerPresenter koubeiOrderServerPresenter; // 口碑订单处理
    private UploadPresenter uploadPresenter;
    /**
     * The field is static and public, so it holds the receiver from the most recent onCreate;
     * onDestroy unregisters whatever it holds at that moment.
     */
    public static NetworkStateChangedReceiver networkStateChangedReceiver; // 网络状态检测
    private UploadOrder2H5Presenter uploadOrder2H5Presenter;
    /**
     * Used only by timer id 14, which calls queryOnlineOrderList with no feature-flag check.
     */
    private ScanPaySyncFailPresenter scanPaySyncFailPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration makes the @Subscriber methods in this class, including the private ones,
        // receive posts on their tags until onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // The takeout, scan, koubei, upload and heartbeat presenters also take the service in
        // their constructors, as well as through attachView.
        orderPresenter = new OrderPresenter();
        orderPresenter.attachView(this);
        outOrderPresenter = new TakeoutOrderServerPresenter(this);
        outOrderPresenter.attachView(this);
        scanOrderPresenter = new ScanOrderServerPresenter(this);
        scanOrderPresenter.attachView(this);
        pushServerPresenter = new PushServerPresenter();
        pushServerPresenter.attachView(this);
        koubeiOrderServerPresenter = new KoubeiOrderServerPresenter(this);
        koubeiOrderServerPresenter.attachView(this);
        uploadPresenter = new UploadPresenter(this);
        uploadPresenter.attachView(this);
        heartbeatPresenter = new HeartbeatPresenter(this);
        heartbeatPresenter.attachView(this);
        memberPayOrderSyncPresenter = new MemberPayOrderSyncPresenter();
        payStatusSyncPresenter =  new PayStatusSyncPresenter();
        payStatusSyncPresenter.attachView(this);
        scanPaySyncFailPresenter = new ScanPaySyncFailPresenter();
        scanPaySyncFailPresenter.attachView(this);
        uploadOrder2H5Presenter = new UploadOrder2H5Presenter();
        uploadOrder2H5Presenter.attachView(this);
        // A new receiver is made on each creation, so a restarted instance never registers an
        // object that was already unregistered.
        networkStateChangedReceiver = new NetworkStateChangedReceiver();
        // The receiver is registered at runtime for the connectivity-change action, so it only
        // listens while this service instance is alive.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkStateChangedReceiver, filter);
        // This call must come after outOrderPresenter is created, because the notification code
        // asks that presenter whether either takeout source is open.
        showTakeOutServerNotification();
        // The order-source sync is started once per creation and runs in the background after a
        // delay, so it does not hold up onCreate.
        syncDatas();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; other components reach it only by starting it or by posting
        // on its EventBus tags.
        return null;
    }

    /**
     * Each start, including the one that onDestroy issues, prunes out-of-date orders and messages
     * before returning.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 删除过期订单及消息
        orderPresenter.deleteOutOfDateOrder();
        orderPresenter.deleteOutOfDateMsg();
        // START_STICKY asks the system to recreate the service after it is killed; it may then
        // call this method with a null intent, which does no harm here because the intent is never
        // read.
        return START_STICKY;
    }

    /**
     * EventBus事件处理，根据不同的事件请求url
     *
     * @param currentEventId
     */
    @Subscriber(tag = "customer_timer_changed")
    private void customerTimerChanged(int currentEventId) {
        // Later branches call getShopperDetail() and getMachineDetail() without null checks, so
        // this guard is what protects them; a tick that arrives before both details are loaded is
        // dropped.
        if (BaseApp.getInstance().getShopperDetail() == null || BaseApp.getInstance().getMachineDetail() == null) {
            return;
        }
        // Each id selects one polling job. For example, id 3 polls scan orders only when the sweep
        // or online order flag is 1. Ids 11 and 13, and any other value not listed, fall through
        // to default and do nothing.
        switch (currentEventId) {
            case 1:
                orderPresenter.startUpLoadData();
                memberPayOrderSyncPresenter.memberPayOrderCheckAndSync();
                break;
            case 2:
                // The handover record is uploaded only when the IS_OPEN_HANDOVER business setting
                // is on.
                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue())) {
                    orderPresenter.startUpLoadShiftingRecord();
                }
                break;
            case 3:
                // Either flag is enough; both must be something other than 1 for this tick to be
                // skipped.
                if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_ORDER() == 1 ||
                        BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_ORDER() == 1) {
                    scanOrderPresenter.requestScanOrderData(null);
                }
                break;
            case 4:
                // 判断是否开启饿了么
                if (SpUtil.getBoolean("remember",false)) {
                    // When the "remember" preference is set, the normal and downgraded eleme
                    // queries both run. Then every entry in the shared failOrderMap with msgType
                    // eleme_newOrder and a non-null order is handed to elemeHandlerOrder again for
                    // another attempt.
                    outOrderPresenter.requestElemeOrder(null); // 轮询查询饿了么
                    outOrderPresenter.requestDowngradedElemeOrder();
                    Enumeration<FailTakeOrderBean> ens= BaseAppication.baseApp.failOrderMap.elements();
                    while (ens.hasMoreElements()){
                        FailTakeOrderBean failTakeOrderBean= ens.nextElement();
                        if(failTakeOrderBean.getMsgType().equals("eleme_newOrder")&& failTakeOrderBean.getOrder()!=null){
                            outOrderPresenter.elemeHandlerOrder(failTakeOrderBean.getOrder());
                        }
                    }
                }
                break;
            case 5:
                // 判断是否开启美团
                if (SpUtil.getBoolean("authorize",false)) {
                    // This branch mirrors id 4, but it is gated by the "authorize" preference and
                    // retries the meituan_newOrder entries through meituanHandlerOrder.
                    outOrderPresenter.requestMeituanOrder(null);// 轮询查询美团
                    Enumeration<FailTakeOrderBean> ens= BaseAppication.baseApp.failOrderMap.elements();
                    while (ens.hasMoreElements()){
                        FailTakeOrderBean failTakeOrderBean= ens.nextElement();
                        if(failTakeOrderBean.getMsgType().equals("meituan_newOrder")&& failTakeOrderBean.getOrder()!=null){
                            outOrderPresenter.meituanHandlerOrder(failTakeOrderBean.getOrder());
                        }
                    }
                }
                break;
            case 6:
                // 判断是否开启外卖盒子
                if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_WAIMAI() == 1) {
                    // Box orders are polled only when the shop detail has IS_OPEN_WAIMAI set to 1.
                    outOrderPresenter.requestBoxOrder();// 轮询查询
                }
                break;
            case 7:
                // 判断是不是主机
                if (BaseApp.getInstance().isMain
                        // 判断是否设置了口碑门店Id
                        && !TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getKoubeiShopId())
                        // 判断是否开启了支付宝预订单
                        && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {
                    // All three conditions must hold: this device is the main one, the shop has a
                    // non-empty koubei shop id, and the online pre-order flag is 1. On a secondary
                    // device the koubei timer never runs.
                    koubeiOrderServerPresenter.requestKoubeiOrderTimer();
                }
                break;
            case 8:
                // 上传桌位数据
                if (BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() == 1) {
                    // This flag is read from the machine detail, not the shop detail, so each
                    // device decides for itself whether it uploads the table usage rate.
                    uploadPresenter.uploadTableUsageRate();
                }
                break;
            case 9: // 口碑线上订单付款检查
                // This branch uses the same two shop conditions as id 7 but has no isMain check,
                // so secondary devices also look for unfinished payments.
                if (!TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getKoubeiShopId()) && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {
                    koubeiOrderServerPresenter.findPayNotFinishOrder();
                }
                break;
            case 10: // 设备心跳
                // The heartbeat runs on every id-10 tick once the detail guard at the top has
                // passed.
                heartbeatPresenter.merchantDeviceHeartbeatUpload();
                break;

            case 12:
                // 口碑订单同步失败的，定时再同步一次，需要判断开启了口碑、开启了相关功能
                if (!TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getKoubeiShopId())
                        && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {
                    koubeiOrderServerPresenter.updateOrderPayFailAgain();
                }
                break;
            case 14:
                scanPaySyncFailPresenter.queryOnlineOrderList();
                break;
            case 15: // 上传订单到H5
                // Java's && binds tighter than ||, so this reads as (shop id non-empty and
                // pre-order flag 1) or sweep flag 1. For example, with an empty shop id but the
                // sweep flag at 1, the loop still starts.
                if (!TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getKoubeiShopId())
                        && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1
                        || BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_ORDER() == 1) {
                    // startLoop is moved to an IO thread through the helper, so it does not run on
                    // the thread that delivered the event.
                    RxjavaHelper.switchThreadToIo(new Action0() {
                        @Override
                        public void call() {
                            uploadOrder2H5Presenter.startLoop();
                        }
                    });
                }
                break;
            case 16:
                // 判断是否开启饿了么
                if (BaseApp.getInstance().getMachineDetail().getUI_IS_ELM_TAKEOUT() == 1 && SpUtil.getBoolean("remember",false)) {
                    // The downgraded eleme query needs both the machine's UI_IS_ELM_TAKEOUT flag
                    // and the "remember" preference. The push polling on the next line runs
                    // regardless of either.
                    outOrderPresenter.requestDowngradedElemeOrder();
                }
                pushServerPresenter.getPollingMsg(); // 同步长轮询推送消息
                // Every failed entry is checked. Entries that have an order are retried by type,
                // and then the same entry's msgType also picks a follow-up poll through the switch
                // below.
                Enumeration<FailTakeOrderBean> ens= BaseAppication.baseApp.failOrderMap.elements();
                while (ens.hasMoreElements()) {
                    FailTakeOrderBean failTakeOrderBean= ens.nextElement();
                    String msgType = failTakeOrderBean.getMsgType();
                    if (failTakeOrderBean.getOrder() != null) {
                        if ("eleme_newOrder".equals(msgType)) {
                            outOrderPresenter.elemeHandlerOrder(failTakeOrderBean.getOrder());
                        } else if ("meituan_newOrder".equals(msgType)) {
                            outOrderPresenter.meituanHandlerOrder(failTakeOrderBean.getOrder());
                        }
                    }

                    // The switch runs once per map entry, so duplicates repeat the work. For
                    // example, two entries of type "order" with auto receive on lead to two calls
                    // to requestScanOrderData.
                    switch (msgType) {
                        case "alipay-order"://即主扫订单
                        case "alipay-order-hexiao":
                        case "order"://即无卡支付订单
                            if (SpUtil.getBoolean("auto_receive_order")) {
                                scanOrderPresenter.requestScanOrderData(null);// 轮询查询主扫订单
                            }
                            break;
                        case "alipay-order-waimai": // 外卖自动接单在轮询处理
                            if (SpUtil.getBoolean("box_takeout_auto_getorder", false)) {
                                // Box orders are fetched here only when box auto-accept is on;
                                // otherwise this message type causes no action during the tick.
                                outOrderPresenter.getBoxNewOrder(0);
                            }
                            break;
                        case "koubei-order":
                        case "koubei-order-notify":
                        case "koubei-order-hexiao":
                            if (SpUtil.getBoolean("koubei_is_auto", false)) {
                                koubeiOrderServerPresenter.requestKoubeiOrders(); // 轮询查询口碑订单
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 手动上传数据
     *
     * @param event
     */
    @Subscriber(tag = "upload_hand")
    public void upLoadData(Event event) {
        // The Event payload is ignored; a manual upload is refused only on a device flagged
        // isVice.
        if (!BaseApp.getInstance().isVice) {
            orderPresenter.startUpLoadData();
        }
    }

    /**
     * 服务结束时，取消监听与订阅，并重新启动服务
     */
    @Override
    public void onDestroy() {
        // Teardown order: stop listening for connectivity, detach the order, takeout, scan and
        // push presenters, unregister from EventBus, drop the foreground state, then start a new
        // instance.
        super.onDestroy();
        unregisterReceiver(networkStateChangedReceiver); // 取消网络监听
        // The null checks only matter if onCreate failed before assigning these presenters.
        if (orderPresenter != null) { // 取消正餐定时器
            orderPresenter.detachView();
        }
        if (outOrderPresenter != null) { // 取消外卖计时器与轮询
            outOrderPresenter.detachView();
        }
        if (scanOrderPresenter != null) { // 取消扫码点单轮询
            scanOrderPresenter.detachView();
        }
        if (pushServerPresenter != null) {
            pushServerPresenter.detachView();
        }
        // Once this call returns, no further ticks or pushes are delivered to this instance.
        EventBus.getDefault().unregister(this);
        hiddenTakeOutServerNotification();
        // 重新启动服务
        Intent intent = new Intent();
        // Starting the service from its own onDestroy creates a fresh instance, whose onCreate
        // repeats the whole setup and whose onStartCommand prunes old data again.
        intent.setClass(this, ServerService.class);
        startService(intent);
    }

    /**
     * The notification is built once per service instance and reused by later calls to
     * showTakeOutServerNotification.
     */
    private Notification takeoutNotification;
    private void showTakeOutServerNotification(){
        // The service goes into the foreground only when eleme or meituan is open. The small-icon
        // resource id also serves as the notification id given to startForeground, and the
        // platform requires that id to be non-zero.
        if (outOrderPresenter.isOpenEleme()||outOrderPresenter.isOpenMeituan()){
            if(Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_TWO_ID = "CHANNEL_TWO_ID";

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_TWO_ID,
                        "CHANNEL_TWO_ID", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
            }

            // On API 26 and above, the channel id set on the builder must match the literal used
            // to create the channel above, or the notification has no valid channel.
            Notification.Builder builder = new Notification.Builder(this);
            if(Build.VERSION.SDK_INT >= 26) {
                builder.setChannelId("CHANNEL_TWO_ID");
            }

            // Title, text and icon are set only the first time; a later call reuses the stored
            // notification as it is.
            if(takeoutNotification==null){
                builder.setContentTitle(StringXmlUtil.getInstance().getString(R.string.main_norlarix_take_out_timer_server));
                builder.setContentText(StringXmlUtil.getInstance().getString(R.string.main_norlarix_take_out_timer_server_ing));
                builder.setSmallIcon(R.mipmap.ic_takeout_off_one);
                takeoutNotification = builder.getNotification();
                // FLAG_NO_CLEAR keeps the clear-all action in the notification shade from removing
                // it while the service is in the foreground.
                takeoutNotification.flags |= Notification.FLAG_NO_CLEAR;
            }
            //启动前台服务 将通知帧绑定到前台服务中
            startForeground(R.mipmap.ic_takeout_off_one,takeoutNotification);
        }
    }

    private void hiddenTakeOutServerNotification() {
        // Passing true also removes the foreground notification, not just the foreground state.
        stopForeground(true);//取消前台服务
    }

    private void syncDatas() {
        // The chain is: one item, a 5 s delay, fetch the order sources, keep only a successful
        // non-empty result, save it, and ignore the outcome. delay without a scheduler argument
        // emits on RxJava's computation scheduler, so the steps after it do not run on the main
        // thread even though observeOn comes before it.
        Observable.just(1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).
                delay(5, TimeUnit.SECONDS).flatMap(new Func1<Integer, Observable<HttpResult<List<OrderSource>>>>() {
            @Override
            public Observable<HttpResult<List<OrderSource>>> call(Integer integer) {
                return ServiceFactory.findApiService(SyncApiService.class).syncOrderSource();
            }
        }).filter(new Func1<HttpResult<List<OrderSource>>, Boolean>() {
            @Override
            public Boolean call(HttpResult<List<OrderSource>> httpresult) {
                // A failed call, null data or an empty list is filtered out, so nothing is saved
                // and the stored order sources stay as they were.
                return httpresult != null && httpresult.isSuccess() && httpresult.getData() != null && httpresult.getData().size() > 0;
            }

        }).map(new Func1<HttpResult<List<OrderSource>>, Boolean>() {
            @Override
            public Boolean call(HttpResult<List<OrderSource>> httpresult) {
                // The map step does the saving as a side effect; the true it returns only carries
                // the flow on to the subscriber.
                IManager.ManagerFactory.getService(OrderSourceBiz.class).saveAllOrderSource(httpresult.getData());
                return true;
            }
        }).subscribe(new RxSubscriber<Boolean>() {
            // Both callbacks are empty, so the result of the sync is neither shown nor logged
            // here.
            @Override
            protected void onSuccess(Boolean o) {

            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }
    // 同步获取主扫数据
   @Subscriber(tag = "mainGetNewScanOrders")
    private synchronized void getScanOrders(String event) {
        // The event string is ignored and an empty string is always passed on. The synchronized
        // keyword serializes this method with the other synchronized handlers on this instance.
        scanOrderPresenter.getOnlineOrder("");
    }

    /**
     * 无卡支付自动接单失败播报
     */
    @Subscriber(tag = "online_order_auto_get_faild")
    private synchronized void onlineOrderAutoGetFaild(String errStr) {
        // Both the sound and the toast need non-empty error text; an empty post is ignored.
        if (!TextUtils.isEmpty(errStr)) {
            MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623978"));
            ToastUtil.showShort(errStr);
        }
    }

    // 同步获取美团订单
    @Subscriber(tag = "newMeituanOrders")
    private synchronized void getMeituanOrders(TakeoutBaseBean<Object> takeoutBaseBean) {
        // The takeout bean is wrapped in Observable.just so the presenter's observable-based
        // parsing can handle a pushed order the same way it handles a fetched one.
        outOrderPresenter.parseMeituanOrder(Observable.just(takeoutBaseBean), false);
    }

    // 同步获取饿了么订单
    @Subscriber(tag = "newElemeOrders")
    private synchronized void getElemeOrders(ElemeOrderList elemeOrderList) {
        outOrderPresenter.parseNewEleMeOrder(Observable.just(elemeOrderList));
    }

    // 口碑网络通，则查询
    @Subscriber(tag = "network_connected")
    private synchronized void networkConnected(String event) {
        // Each connectivity event checks for unfinished payments, without the shop-id and
        // pre-order checks that timer id 9 applies.
        koubeiOrderServerPresenter.findPayNotFinishOrder();
    }
/**
 * 接口返回数据处理
 */
    @Override
    public void newOnlineOrder() {
        // One sound, then three posts: refresh the dining view, announce a new order with code 4,
        // and mark the online tab dot.
        MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623972"));
        EventBus.getDefault().post("pay", "updateDiningView");
        EventBus.getDefault().post(4,"newOrderCome"); // 同步正餐订单：主scanOrder
        EventBus.getDefault().post("online","update_dot");
    }

    /**
     * 本地请求自动接单成功，然后处理local界面
     * @param payType 为0时通知正餐界面刷新
     * @param orderType 为0或1时播报
     */
    @Override
    public void autoGetNetOrderSuccess(int payType, int orderType) {
        // Code 3 is always posted, and the other two actions depend on the arguments. For example,
        // payType 1 with orderType 2 posts only this event and plays no sound.
        EventBus.getDefault().post(3,"newOrderCome");// 主扫订单：updateLocalForScan()
        if (payType == 0) { // 通知正餐界面刷新
            EventBus.getDefault().post("pay", "updateDiningView");
        }
        if (orderType == 0
                || 1 == orderType) {
            MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623971"));
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void audioPlay(int flag) {
        // The flag is a string resource id used as a key, and each of the six cases plays its own
        // media. Any other flag plays nothing.
        switch (flag) {
            case R.string.main_new_eleme_take_out_order: // 新饿了么外卖订单，请及时处理
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623967"));
                break;
            case R.string.main_new_meituan_take_out_order: // 新美团外卖订单，请及时处理
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623969"));
                break;
            case R.string.main_new_take_out_order: // 新的外卖订单，请及时处理
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623974"));
                break;
            case R.string.main_auto_accept_new_eleme_order: // 自动接受新的饿了么外卖订单
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623968"));
                break;
            case R.string.main_auto_accept_new_meituan_take_out_order: // 自动接受新的美团外卖订单
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623970"));
                break;
            case R.string.main_auto_accept_new_take_out_order: // 自动接受新的外卖订单
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623975"));
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "push_all")
    private void pushAll(PushEvent pushEvent) {
        // A push without a bean is dropped before its mark is read, so no branch below sees a null
        // bean.
        ReceiverBean bean = pushEvent.getBean();
        if (bean == null) {
            return;
        }

        int mark = pushEvent.getMark();
        switch (mark) {
            case 1:// 呼叫服务员
                // A call-waiter push with an empty message is dropped completely, with no sound,
                // event or dot.
                if (TextUtils.isEmpty(bean.getMsg())) {
                    return;
                }
                MyPlayer.getInstance().playCallServer(bean.getMsg());
                EventBus.getDefault().post(bean.getMsg(), "newService");
                EventBus.getDefault().post("online", "update_dot");
                break;
            case 3: // 已支付的消息
                // The order is updated and the payment announced first; the "ispay" post goes out
                // only when the push concerns the order currently being paid.
                pushServerPresenter.hasPayUpdateOrder(bean.getOrderNum());
                MyPlayer.getInstance().payOrderPaid(bean.getMsg());

                // 如果是当前的聚合二维码订单
                if (TextUtils.equals(bean.getOrderNum(), BaseApp.payingOrderNum)) {
                    EventBus.getDefault().post(bean.getOrderNum(), "ispay");
                }

                break;
            case 2: // 无卡支付
            case 4: // 会员卡支付
                if(SpUtil.getBoolean("auto_receive_order", false)){// 开启自动接单时请求订单数据
                    scanOrderPresenter.requestScanOrderData(bean);
                } else {
                    EventBus.getDefault().post("pay", "updateDiningView");
                    MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623972"));
                    // The mark is turned into the newOrderCome code: mark 2 becomes 1 and mark 4
                    // stays 4, so the listeners tell the two payment kinds apart.
                    int orderType = 2 == pushEvent.getMark() ? 1 : pushEvent.getMark();
                    EventBus.getDefault().post(Integer.valueOf(orderType),"newOrderCome");// 主扫订单：updateLocalForScan()
                    EventBus.getDefault().post("online","update_dot");
                }
                break;
            case 5:
                // The "auto" preference is read before the message check. A message containing the
                // third-party text ends the branch early with a third-party fetch and event 18;
                // otherwise a sound plays and the order is either fetched automatically or
                // announced by event 5 and the dot.
                boolean auto = SpUtil.getBoolean("auto", false);
                if (bean.getMsg().contains("第三方接单了")) {
                    outOrderPresenter.requestThirdMeituanOrder();
                    EventBus.getDefault().post(18,"waimai");
                    return;
                }
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623969"));
                if(auto){
                    outOrderPresenter.requestMeituanOrder(bean);
                } else {
                    EventBus.getDefault().post(5,"waimai");// 通知订单界面刷新
                    EventBus.getDefault().post("takeout","update_dot");
                    NorlaRixLogger.getLogger().logService("美团开关","美团自动接单开关="+auto);
                }
                break;
            case 6:
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623964"));
                break;
            case 7:
                // This branch mirrors mark 5 for eleme, with event codes 28 and 7, and reads the
                // same "auto" preference key.
                boolean autoeleme = SpUtil.getBoolean("auto", false);
                if (bean.getMsg().contains("第三方接单了")) {
                    outOrderPresenter.findThirdElemeOrderByStatus();
                    EventBus.getDefault().post(28,"waimai");
                    return;
                }
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623967"));
                if(autoeleme){
                    outOrderPresenter.requestElemeOrder(bean);
                } else {
                    EventBus.getDefault().post(7,"waimai");
                    EventBus.getDefault().post("takeout","update_dot");
                }
                break;
            case 8:
                // Marks 8, 9 and 10 each post their own mark on "waimai" and speak the message
                // text through PlayMsgUtils.
                EventBus.getDefault().post(8, "waimai");
                PlayMsgUtils.getInstanse().playMsg(bean.getMsg()+"");// 播报消息
                break;
            case 9:
                EventBus.getDefault().post(9, "waimai");
                PlayMsgUtils.getInstanse().playMsg(bean.getMsg()+"");// 播报消息
                break;
            case 10:
                EventBus.getDefault().post(10, "waimai");
                PlayMsgUtils.getInstanse().playMsg(bean.getMsg()+"");// 播报消息
                break;
            case 11: // 用户发起退款，播报并更新订单状态
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623946"));
                // Marks 11 and 12 differ only in the sound played; both update the order through
                // userRefundOrder.
                outOrderPresenter.userRefundOrder(bean.getOrderNum());
                break;
            case 12: // 退单消息，播报并更新订单状态
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623963"));
                outOrderPresenter.userRefundOrder(bean.getOrderNum());
                break;
            case 20: // 新预订单
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623973"));
                // Two posts go out: the order number for saving the online order, and the whole
                // bean for the reservation listeners.
                EventBus.getDefault().post(bean.getOrderNum(),"event_save_new_online_order");
                EventBus.getDefault().post(bean,"reserve_new_order");
                break;
            case 801:
                // The mark itself is posted as the "waimai" code, so listeners receive 801 or 802
                // directly.
                EventBus.getDefault().post(Integer.valueOf(pushEvent.getMark()),"waimai");
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623945"));
                break;
            case 802:
                EventBus.getDefault().post(Integer.valueOf(pushEvent.getMark()),"waimai");
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623947"));
                break;
            case 30:
                // The sound plays only when the delivery status is 2, but the send status is
                // updated for every mark-30 push.
                if (bean.getDeliveryStatus() == 2){// 配送任务已接单
                    MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131624023"));
                }
                outOrderPresenter.updateBoxWaimaiSendStatus(bean);
                break;
            case 31:
                // With box auto-accept on, the new order is fetched at once; otherwise the UI is
                // marked, and the sound plays only if the message has text.
                if (SpUtil.getBoolean("box_takeout_auto_getorder", false)) {
                    outOrderPresenter.getBoxNewOrder(0);
                } else {
                    EventBus.getDefault().post("takeout","update_dot");
                    EventBus.getDefault().post(Integer.valueOf(pushEvent.getMark()),"waimai");
                    if (!TextUtils.isEmpty(bean.getMsg())) {// 播放语音,不为空才播
                        MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623974"));
                    }
                }
                break;
            case 40: // 口碑下单推送回调
                // Only the main device handles a koubei order push; on other devices the whole
                // branch, including the timeout cache, is skipped.
                if (!BaseApp.getInstance().isMain) {
                    return;
                }
                // A receipt timeout above 0 registers the order in the timeout cache with the code
                // 101, whether or not auto-accept is on.
                if (bean.getReceiptTimeout() > 0) { // 如果后台返回了超时时间，也需要做超时处理
                    KoubeiTimeoutOrderCache.getInstance().addTimeoutCache(bean.getOrderNum(),
                            bean.getReceiptTimeout(), 101);
                }
                // 请求订单详情
                if (SpUtil.getBoolean("koubei_is_auto", false)) {
                    // With auto-accept on, the orders are fetched directly. Otherwise a sound
                    // plays, upload info is recorded on an IO thread, and the koubei list and dot
                    // are notified.
                    koubeiOrderServerPresenter.requestKoubeiOrders();
                } else {
                    MediaPlayUtil.getInstance().playMediaByResId(this, R.raw.order_unopened_auto_receipt); // 播放语音
                    RxjavaHelper.switchThreadToIo(new Action0() {
                        @Override
                        public void call() {
                            // The final argument is false here, while the post-pay push in mark 44
                            // passes true to the same helper.
                            KoubeiUploadInfoHelper.getInstance().setUploadInfoWhenReceivePushMsg(bean, ServerService.this,
                                    false);
                        }
                    });

                    // 口碑未接单红点显示
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                    // 口碑未接单数 + 1
                    EventBus.getDefault().post("0", "koubei_update_dot");
                }
                break;
            case 41: // 口碑退款退单推送回调--播报语音 + 刷新列表 + 提示红点
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623961"));
                // No presenter call happens here; only a sound and the list refresh with code
                // "23".
                EventBus.getDefault().post("23","koubei_new_order_come");
                break;
            case 42: // 口碑订单状态改变 （红包优惠券使用的订单）
                // 打印订单 + 通知本地订单列表刷新
                koubeiOrderServerPresenter.orderStateChanged(bean);
                break;
            case 43: // 口碑预订单预点系统交易关闭的回调
                Intent mIntent = new Intent(ServerService.this, KoubeiBookTransactionCloseActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
                // context, not from an Activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ServerService.this.startActivity(mIntent);
                break;
            case 44: // 口碑点餐后付款推送回调
                // As with mark 40, only the main device acts on a post-pay push.
                if (!BaseApp.getInstance().isMain) {
                    return;
                }
                // 自动接单
                if (SpUtil.getBoolean("koubei_is_auto", false)) {
                    koubeiOrderServerPresenter.requestKoubeiOrdersPostPay();
                } else {
                    MediaPlayUtil.getInstance().playMediaByResId(this, R.raw.order_unopened_auto_receipt);
                    RxjavaHelper.switchThreadToIo(new Action0() {
                        @Override
                        public void call() {
                            KoubeiUploadInfoHelper.getInstance().setUploadInfoWhenReceivePushMsg(bean, ServerService.this,
                                    true);
                        }
                    });

                    // 口碑未接单红点显示
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                    // 口碑未接单数 + 1
                    EventBus.getDefault().post("0", "koubei_update_dot");
                }
                // Whether or not auto-accept is on, "open_koubeiorder" is posted whenever the
                // CTR_KOUBEI_DINNER business setting is off.
                if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_KOUBEI_DINNER.getValue())){
                    EventBus.getDefault().post("0","open_koubeiorder"); // 未开启口碑点餐设置时，通知打开口碑订单
                }
                break;
            case 45: // 口碑点餐完成记账推送回调
                // 播报餐位信息
                if (!DataUtil.isEmpty(bean.getTableNum())) {

                    // The table is announced only when the push carries a table number.
                    String diningArea = StringXmlUtil.getInstance().getString(R.string.string_dining_area);
                    String diningNo = bean.getTableNum();
                    MyPlayer.getInstance().playTableComposeMedio(diningArea,
                            diningNo,
                            "",
                            "");
                }
                // 主机调用“在线推送口碑点餐后付款接口”，否则通知主机调用
                if (BaseApp.getInstance().isMain) {
                    // The main device records the payment itself on an IO thread; any other device
                    // asks the main one to do it through notifyMainInvokeOnlinePay.
                    RxjavaHelper.switchThreadToIo(new Action0() {
                        @Override
                        public void call() {
                            koubeiOrderServerPresenter.koubeiPostPayReceivePay(bean.getOrderNum());
                        }
                    });
                } else {
                    koubeiOrderServerPresenter.notifyMainInvokeOnlinePay(bean.getOrderNum());
                }

                // 通知本地更新
                EventBus.getDefault().post("12","koubei_new_order_come");

                // 如果是当前的聚合二维码订单
                if (TextUtils.equals(bean.getOrderNum(), BaseApp.payingOrderNum)) {
                    EventBus.getDefault().post(bean.getOrderNum(), "ispay");
                }
                break;
            case 46:
                // Mark 46 is accepted and deliberately does nothing.
                break;
            case 47:
                // The bean is passed unchanged to executesql on the order presenter.
                orderPresenter.executesql(bean);
                break;
            case 48:// 有新的消息推送，重新调用推送接口进行查询
                // This push only signals that more messages are waiting; the actual content is
                // fetched by polling.
                pushServerPresenter.getPollingMsg();
                break;
            default:
                break;
        }
    }

    // 拖动view
    PayingFloatView mFloatLayout;
    /**
     * Created once in createFloatView and never reset, so the last dragged position survives the
     * overlay being removed and shown again within this instance.
     */
    WindowManager.LayoutParams wmParams;
    // 创建浮动窗口设置布局参数的对象
    WindowManager mWindowManager;

    /**
     * showPayErrorBall：显示无卡支付异常订单按钮
     * removePayErrorBall：移除无卡支付异常订单按钮
     * createFloatView：创建无卡支付异常订单按钮
     * updateViewPosition：控制按钮位置
     * startPayErrorListActivity：列表Activity
     * refreshPayErrorCounts：刷新异常订单数量
     */
    private void showPayErrorBall() {
        // 显示自定义悬浮窗口的小球
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and above, the overlay is added only when the draw-over-apps permission
            // is granted. Without it nothing appears, and the next positive count tries again.
            if (Settings.canDrawOverlays(this)) {
                createFloatView();
            }
        } else {
            createFloatView();
        }
    }

    private void removePayErrorBall() {
        // The view is removed only if it is attached, then cleared, so refreshPayErrorCounts knows
        // to create a new one.
        if (mFloatLayout != null && mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
            mFloatLayout = null;
        }
    }

    private void createFloatView() {
        // The layout params and mWindowManager are set up only on the first call, so every later
        // overlay reuses the same window manager and position.
        if (wmParams == null) {
            wmParams = new WindowManager.LayoutParams();
            // 获取WindowManager
            mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);

            // 设置window type
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            wmParams.format = 1;

            // 设置Window flag
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // 调整悬浮窗口至左上角，便于调整X、Y坐标，单位：px
            wmParams.format = PixelFormat.TRANSLUCENT;
            wmParams.gravity = Gravity.LEFT | Gravity.TOP;

            // The overlay starts at the top, 310 px from the right edge; for example, a 1920 px
            // wide screen gives x = 1610, y = 0. Gravity LEFT|TOP makes x and y offsets from the
            // top-left corner.
            wmParams.x = ScreenUtil.getScreenWidth(getApplicationContext()) - 310;
            wmParams.y = 0;
            StartX = wmParams.x;
            wmParams.y = 0;
            StartY = wmParams.y;
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // Any overlay already shown is removed first, so at most one is attached at a time.
        removePayErrorBall();

        // A new view starts without a count; refreshPayErrorCounts sets the count right after
        // showing it.
        mFloatLayout = new PayingFloatView(getApplication());

        // 添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);
        // 浮动窗口按钮
        mFloatLayout.getIv_img().setOnTouchListener(onTouchListener);

        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * The touch point inside the view at ACTION_DOWN. Subtracting it from the raw position keeps
     * the spot under the finger fixed while dragging.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private float x;
    private float y;
    /**
     * The raw position at the last ACTION_DOWN (or the initial placement). Move and up events
     * measure the drag threshold from this point.
     */
    private float StartX = 0;
    private float StartY = 0;
    /**
     * 浮动按钮触摸事件Listener
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // x and y are fields, not locals, because updateViewPosition reads them after this
            // handler has set them for the current event.
            x = event.getRawX();
            y = event.getRawY() - 25; // 25是系统状态栏的高度
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取相对View的坐标，即以此View左上角为原点
                    mTouchStartX = event.getX();
                    mTouchStartY = event.getY();
                    StartX = x;
                    StartY = y;

                    break;
                // Both axes must move more than 5 px from the down point. For example, a 100 px
                // horizontal drag with 3 px of vertical drift never moves the view.
                case MotionEvent.ACTION_MOVE:
                    // 如果移动量大于5才移动
                    if (Math.abs(x - StartX) > 5
                            && Math.abs(y - StartY) > 5) {
                        // 更新浮动窗口位置参数
                        updateViewPosition();
                    }

                    break;
                // The same test decides what a release means: past the threshold on both axes it
                // is a drop at the new position, otherwise it counts as a tap and opens the error
                // list.
                case MotionEvent.ACTION_UP:
                    // 如果移动量大于5才移动
                    if (Math.abs(x - StartX) > 5
                            && Math.abs(y - StartY) > 5) {
                        // 更新浮动窗口位置参数
                        updateViewPosition();
                        mTouchStartX = mTouchStartY = 0;
                    } else {
                        startPayErrorListActivity();
                    }
                    break;
            }
            // Returning true consumes every event, so the view keeps receiving the move and up
            // events of the gesture.
            return true;
        }
    };

    /**
     * Position is the raw finger point minus the grab offset. For example, a raw touch at (800,
     * 425) gives y 400 after the offset line; with a grab at (20, 30) the view moves to x 780, y
     * 370.
     */
    private void updateViewPosition() {
        // 更新浮动窗口位置参数
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY);
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);// 刷新显示
    }

    private void startPayErrorListActivity() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the service.
        Intent intent = new Intent(this, OrderErroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void refreshPayErrorCounts(long counts) {
        // A positive count shows the overlay if it is not attached and then updates the number,
        // but only if a view exists, since the permission check may have stopped it. A count of
        // zero or less removes the overlay.
        if (counts > 0) {
            if (mFloatLayout == null || mFloatLayout.getParent() == null) {
                showPayErrorBall();
            }
            if (mFloatLayout != null) {

                mFloatLayout.setCounts(counts);
            }
        } else {
            removePayErrorBall();
        }
    }
}
