package com.ixdenex.tablet.nanohttpd.refresh;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.takefood.CallNumRequestModel;
import com.ixdenex.base.common.filedNetRequest.Action;
import com.ixdenex.base.common.filedNetRequest.JobHandler;
import com.ixdenex.base.common.filedNetRequest.JobQueue;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.converter.FastJsonConverterFactory;
import com.ixdenex.base.net.interceptor.MainNanoHttpdInterceptor;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.diningkoubeicabinet.impl.DiningkoubeicabinetProcessHttpService;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.impl.KdsKitchenProcessHttpService;
import com.ixdenex.kds.model.KdsJob;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.orderscreen.impl.OrderScreenProcessHttpService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.bean.ScreenModeRequestModel;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.IDataTraffic;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.ViceDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 用于丰富主从库机制，针对机器信息的变化，进行分发刷新
 */
public class RefreshServer {

    /**
     * Singleton holder; volatile so that a thread passing the unlocked null check in getInstance
     * sees a fully constructed object.
     */
    private static volatile RefreshServer instance;

    private RefreshServer() {
    }

    /**
     * Double-checked locking: the class lock is taken only while the instance is still null, and
     * the second check stops two threads that both passed the first check from creating two
     * instances.
     */
    public static RefreshServer getInstance() {
        if (instance == null) {
            synchronized (RefreshServer.class) {
                if (instance == null) {
                    instance = new RefreshServer();
                }
            }
        }
        return instance;
    }

    /**
     * 尝试广播给所有子pos
     */
    public synchronized void vicePosRefresh(Map<String, Object> paramsMap) {
        // The broadcast is forwarded only when vice mode is open and this device is the main one;
        // otherwise the call does nothing.
        if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
            ServiceHelper.getInstance().viceRefreshFilterSpec(paramsMap);
        }
    }

    /**
     * Sends the refresh parameters to each alive sub client and then to the order-screen process,
     * all under the instance lock. If UDPService.udpService is null, nothing is sent at all, not
     * even to the order screen.
     */
    public void vicePosRefreshFilterSpec(Map<String, Object> paramsMap) {
        synchronized (this) {
            // The device whose IP equals "specIp" is skipped, so that device does not receive the
            // refresh again. When the key is absent specIP is null, equals(null) is false, and
            // every alive sub client is called.
            String specIP = (String) paramsMap.get("specIp");
            if (UDPService.udpService != null) {
                for (DeviceModel model : UDPService.udpService.allAliveSubClient.values()) {
                    if (model.getIp().equals(specIP)) {
                        continue;
                    }
                    requestPos(paramsMap, model);
                }
                OrderScreenProcessHttpService.sendDataToScreenProcess(paramsMap);
            }
        }
    }

    /**
     * Sends one refresh request and does not wait for it; the reply body is ignored and a failure
     * is only logged with the target IP. A new Retrofit service is built for each call through
     * createRetrofitService.
     */
    public static void requestPos(Map<String, Object> paramsMap, final DeviceModel modle) {
        createRetrofitService(modle.getIp() + ":" + modle.getPort()).viceRefresh(paramsMap).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                NorlaRixLogger.getLogger().logCatch(throwable,"requestPos throwable->" + throwable.getMessage() + modle.getIp());
            }
        });
    }

    /**
     * 根据关系变化发送设备状态改变的通知 Map<String,Map<String,String>>  口碑id key-厨房id
     * allKdsBiographyBindList
     */
    public static void sendDeviceStateChangeByBindChange(String bioGraphyNum,String kdsNum,boolean isOnLine) {
        // The bind map is keyed by the type 4 device number, and its inner map is keyed by kitchen
        // device number; a notice is sent only when this exact pair is bound.
        Map<String,String> modelIDSet = UDPService.udpService.allKdsBiographyBindList.get(bioGraphyNum);
        if(modelIDSet != null && modelIDSet.get(kdsNum) != null){
            DeviceModel kdsByModel = UDPService.udpService.allAliveKdsKitchenClient.get(kdsNum);
            DeviceModel biographyByModel = UDPService.udpService.allAliveKdsBiographyClient.get(bioGraphyNum);
            // When going offline the kitchen is told even if the type 4 device has already left
            // the alive map, and in that case the name sent is null; when coming online the notice
            // needs the type 4 device to be alive. A kitchen that is not alive receives nothing,
            // because sendDeviceStateToKds skips a null target.
            if(!isOnLine || biographyByModel != null) sendDeviceStateToKds(kdsByModel,4,bioGraphyNum,biographyByModel == null ? null : biographyByModel.deviceName,isOnLine);//通知厨房设备口碑状态变化
            if(!isOnLine || kdsByModel != null) sendDeviceStateToKds(biographyByModel,3,kdsNum,kdsByModel == null ? null : kdsByModel.deviceName,isOnLine);//通知口碑设备厨房状态变化
        }
    }


    /**
     * 网络连接状态变化时调用，重连失败，或者持续心跳失败都会发给所有对应类型设备变化
     */
    public static void sendDeviceStateChange(int deviceType,String deviceNum,String deviceName,boolean isOnline){
        // Type 3: every alive type 4 device bound to this kitchen number is told. Type 4: every
        // kitchen in its bind entry is told, and kitchens missing from the alive map are skipped
        // later by the null check. Any other type sends nothing.
        if (deviceType == 3) {
            for (String bioGraphyNum : UDPService.udpService.allAliveKdsBiographyClient.keySet()){
                Map<String,String> kdsModleSet = UDPService.udpService.allKdsBiographyBindList.get(bioGraphyNum);
                if(kdsModleSet != null && kdsModleSet.get(deviceNum) != null) sendDeviceStateToKds(UDPService.udpService.allAliveKdsBiographyClient.get(bioGraphyNum),deviceType,deviceNum,deviceName,isOnline);
            }
        } else if(deviceType == 4){
            Map<String,String> kdsDeviceNumSet = UDPService.udpService.allKdsBiographyBindList.get(deviceNum);
            if(kdsDeviceNumSet != null){
                for (String kdsNum: kdsDeviceNumSet.keySet()) {
                    sendDeviceStateToKds(UDPService.udpService.allAliveKdsKitchenClient.get(kdsNum),deviceType,deviceNum,deviceName,isOnline);
                }
            }
        }
    }

    /**
     * Builds a new DeviceModel that carries only type, online flag, number and name, and sends it
     * to the target device; a null target makes this a no-op.
     */
    public static void sendDeviceStateToKds(DeviceModel model,int deviceType,String deviceNum,String deviceName,boolean isOnline){
        if(model != null){
            DeviceModel stateDeviceModel = new DeviceModel();
            stateDeviceModel.deviceType = deviceType;
            stateDeviceModel.isOnline = isOnline;
            stateDeviceModel.deviceNum = deviceNum;
            stateDeviceModel.deviceName = deviceName;
            KdsKitchenProcessHttpService.sendDataToKds(model,stateDeviceModel,null);
        }
    }

    /**
     * Order of checks matters: hasRetrykdsNetRequest also records orderNo in the offline cache, so
     * when the heartbeat check returns true the order is still cached and sendOfflineOrderData
     * will resend it later. When the first check is true, the second one is not run.
     */
    public static void  retrykdsNetRequest(DeviceModel deviceModel, String orderNo){
        //对应orderNo已经请求过了，或者正在通过心跳重连中，不处理
        if(hasRetrykdsNetRequest(deviceModel,orderNo) || hasRetrykdsNetRequestHeartbeat(deviceModel)) return;
        KdsJob job = new KdsJob(deviceModel.deviceType,deviceModel.deviceNum,orderNo);
        // The job handler is created lazily with one thread, and its action is attached only here;
        // later orders are only enqueued and run through that same action.
        if(UDPService.udpService.mNetworkJobHandler == null){
            log("重试创建");
            UDPService.udpService.mNetworkJobHandler = new JobHandler.Builder<KdsJob>()
                    .threadPoolSize(1)
                    .build();
            UDPService.udpService.mNetworkJobHandler.enqueue(job).action(new Action<KdsJob>() {
                @Override
                public void call(KdsJob kdsJob) {
                    try {
                        retrykdsNetRequestNetworkJobHandler(kdsJob);
                    } catch (Exception e) {
                        // A first exception leads to one more attempt for the same job; an
                        // exception from that second attempt is not caught here.
                        retrykdsNetRequestNetworkJobHandler(kdsJob);
                        e.printStackTrace();
                    }
                }
            });
        }else {
            log("重试加入job");
            UDPService.udpService.mNetworkJobHandler.enqueue(job);
        }
    }

    /**
     * Check-and-insert done under the map's lock: returns true only when orderNo is already cached
     * for the device, and otherwise adds it and returns false. Example: the first call for order
     * "A1" on device "K1" creates the list ["A1"] and returns false; a second call for "A1"
     * returns true.
     */
    public static boolean hasRetrykdsNetRequest(DeviceModel deviceModel, String orderNo) {
        Map<String, List<String>> kdsOfflineNetRequest = BaseApp.getInstance().getKdsOfflineNetRequest();
        synchronized (kdsOfflineNetRequest){
            List<String> orderNoSet = kdsOfflineNetRequest.get(deviceModel.deviceNum);
            if (orderNoSet == null) {
                orderNoSet = new ArrayList<>();
                kdsOfflineNetRequest.put(deviceModel.deviceNum,orderNoSet);
            }else if(orderNoSet.contains(orderNo)){
                //重试前去请求缓存中查找一下，是否已经缓存中了
                return true;
            }
            orderNoSet.add(orderNo);
        }
        return false;
    }

    /**
     * The heartbeat counts as running when that device's handler exists and still has current
     * jobs.
     */
    public static boolean hasRetrykdsNetRequestHeartbeat(DeviceModel deviceModel) {
        JobHandler<KdsJob> heartbeartHandler = UDPService.udpService.heartbeatJobHandler.get(deviceModel.deviceNum);
        if(heartbeartHandler != null && heartbeartHandler.getmJobQueue().getmCurrentJobs().size() > 0){
            log("正在心跳请求");
            List<String> orderNoSet = BaseApp.getInstance().getKdsOfflineNetRequest().get(deviceModel.deviceNum);
            // The order has already been added by hasRetrykdsNetRequest, so state 3 is reported
            // when the cached count reaches 3, 6, 9 and so on, not for every new order.
            if(orderNoSet != null && (orderNoSet.size() % 3) == 0){//每缓存三个订单更新一次设备状态
                updateKdsClientState(deviceModel, 3);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends one cached order to its device. It returns without sending when the device is not
     * usable (see getDeviceModelIfOnLine) or when no payload can be built for the order.
     */
    public static void retrykdsNetRequestNetworkJobHandler(final KdsJob kdsJob){
        final DeviceModel deviceModel = getDeviceModelIfOnLine(kdsJob.deviceType,kdsJob.deviceNum);
        if(deviceModel == null){//为空说明设备已经被删除
            return;
        }
        Object offLineData = getOffLineDataByDeviceType(kdsJob.deviceType,kdsJob.deviceNum,kdsJob.orderNum);
        if(offLineData == null){
            return;
        }
        KdsKitchenProcessHttpService.sendHttpKdsKitchenData(deviceModel,offLineData).subscribe(new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel baseResponseModel) {
                // On success the retry count is reset and only this one order leaves the device's
                // cache list.
                kdsJob.retryJobCount = 0;
                Map<String, List<String>> kdsOfflineNetRequest = BaseApp.getInstance().getKdsOfflineNetRequest();
                synchronized (kdsOfflineNetRequest){
                    kdsOfflineNetRequest.get(kdsJob.deviceNum).remove(kdsJob.orderNum);
                    log("重试成功"+(kdsOfflineNetRequest.get(kdsJob.deviceNum) == null ? "空了":""+kdsOfflineNetRequest.get(kdsJob.deviceNum).size()));
                }
            }
        },new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Counts failed attempts for this job: counts 1 to 4 lead to a 5 second pause and
                // a resend, and the fifth failure stops retrying, so each job makes at most five
                // attempts.
                kdsJob.retryJobCount ++;
                if(kdsJob.retryJobCount < 5){
                    log("重试失败次数为"+kdsJob.retryJobCount+"继续重试");
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    retrykdsNetRequestNetworkJobHandler(kdsJob);
                }else {
                    log("重试失败次数超过五次启动心跳，缓存所有该设备的请求，心跳成功后继续操作");
                    // The device is reported with state 3 and the heartbeat is started before the
                    // queued jobs are cancelled. The cached order numbers stay in the offline map,
                    // so the heartbeat can resend them in one batch.
                    RefreshServer.updateKdsClientState(deviceModel, 3);
                    RefreshServer.heartbeatConnection(kdsJob.deviceType, kdsJob.deviceNum);
                    final Set<KdsJob> kdsJobSet = new HashSet<>();
                    kdsJobSet.add(new KdsJob(kdsJob.deviceType,kdsJob.deviceNum,kdsJob.orderNum));
                    // Cancels every queued job whose device number matches, so the other orders
                    // for this device are not retried one by one while the heartbeat is running.
                    UDPService.udpService.mNetworkJobHandler.cancelAll(new JobQueue.JobFilter<KdsJob>() {
                        @Override
                        public boolean apply(KdsJob job) {
                            return job.deviceNum.equals(kdsJob.deviceNum);//过滤对应设备号的所有job
                        }
                    });
                }
            }
        });
    }

    /**
     * Keeps one heartbeat handler per device number in heartbeatJobHandler. An existing handler
     * gets a new job only when it has no current jobs, so at most one heartbeat is queued or
     * running for each device.
     */
    public static void heartbeatConnection(final int deviceType, final String deviceNum) {
        KdsJob kdsJob = new KdsJob();
        kdsJob.setHeartBeat();
        JobHandler<KdsJob> jobHandler = UDPService.udpService.heartbeatJobHandler.get(deviceNum);
        if(jobHandler != null){
            if(jobHandler.getmJobQueue().getmCurrentJobs().size() == 0)jobHandler.enqueue(kdsJob);
        }else {
            jobHandler = new JobHandler.Builder<KdsJob>()
                    .threadPoolSize(1)
                    .build();
            UDPService.udpService.heartbeatJobHandler.put(deviceNum,jobHandler);
            // The sendHeartbeat action is attached only when the handler is created; later
            // heartbeat jobs on the same handler run through this same action.
            jobHandler.enqueue(kdsJob).action(new Action<KdsJob>() {
                @Override
                public void call(KdsJob job) {
                    sendHeartbeat(deviceType,deviceNum);
                }
            });
        }

    }

    /**
     * Waits 10 seconds before every attempt. A failed attempt is made again, so the heartbeat
     * repeats every 10 seconds or more until it succeeds or the device is no longer found by
     * getDeviceModelIfOnLine.
     */
    private static void sendHeartbeat(final int deviceType, final String deviceNum) {
        // A one-element array is used because the anonymous error callback can only capture
        // effectively final locals, yet it needs to set the flag that the do-while loop reads.
        final boolean[] retry = new boolean[1];
        do {
        retry[0] = false;
        try {
            Thread.sleep(10000);//休息10秒再去执行心跳
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final DeviceModel viceDeviceInfo = getDeviceModelIfOnLine(deviceType,deviceNum);
        // Stops the heartbeat when the device is no longer usable; getDeviceModelIfOnLine may also
        // have dropped the device's cached orders by then.
        if(viceDeviceInfo == null)return;
        // Sends this main device's own model (built with type 1) with requestType set to the
        // target's type, which is the same request connectClient uses to connect.
        DeviceModel model = BaseApp.getDeviceModel(UDPService.getMainViceState().getMashineNum(), 1);
        model.requestType = viceDeviceInfo.deviceType;
        createRetrofitService(viceDeviceInfo.ip + ":" + viceDeviceInfo.port).viceSubUdbResponse(new BaseRequestModel<>(-1L, model)).subscribe(new Action1<String>() {
            @Override
            public void call(String json) {
                // On success the current heartbeat jobs are logged, and then all orders cached for
                // the device are resent.
                Set<KdsJob> kdsJobSet = UDPService.udpService.heartbeatJobHandler.get(deviceNum).getmJobQueue().getmCurrentJobs();
                String deviceNumStr = "";
                for (KdsJob job : kdsJobSet) {
                    deviceNumStr += job.deviceNum + ",";
                }
                log("心跳请求成功"+deviceNum+kdsJobSet.size()+deviceNumStr);
                RefreshServer.sendOfflineOrderData(viceDeviceInfo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                log("心跳请求失败");
                retry[0] = true;
            }
        });
        } while (retry[0]);
    }

    /**
     * Resends every order cached for the device in one request, working from the snapshot noSet.
     */
    private static void sendOfflineOrderData(DeviceModel viceDeviceInfo) {
        final String deviceNum = viceDeviceInfo.deviceNum;
        final Map<String, List<String>> kdsOfflineNetRequest = BaseApp.getInstance().getKdsOfflineNetRequest();
        List<String> noSet ;
        synchronized (kdsOfflineNetRequest){
            // Only the lookup is locked. noSet is a copy of the live list, so later
            // removeAll(noSet) calls remove only the orders read here.
            List<String> cachedSet = kdsOfflineNetRequest.get(deviceNum);
            noSet = cachedSet == null ? null : new ArrayList<>(cachedSet);
        }
        if(noSet != null && noSet.size() > 0){
            // For type 8 the cached orders are dropped without being sent, because this path
            // builds no call-screen payload.
            if(viceDeviceInfo.deviceType == 8){//未建立呼叫屏数据格式
                kdsOfflineNetRequest.get(deviceNum).removeAll(noSet);
            }else {
                String[] orders = new String[noSet.size()];//转数组
                noSet.toArray(orders);
                ArrayList<Order> models = null;
                int tryTime = 0;
                // The count is checked after each query, so after the fifth query the snapshot
                // orders are removed and the method returns without sending; earlier null results
                // lead to another query at once, with no pause.
                while (models == null){
                    models = IDataTraffic.Factory.getInstance().queryOrderInfoList(orders);
                    if(++tryTime == 5){
                        synchronized (kdsOfflineNetRequest){
                            kdsOfflineNetRequest.get(deviceNum).removeAll(noSet);
                        }
                        return;
                    }
                }
                // An empty result list also drops the snapshot, so order numbers that match no
                // order do not stay cached for ever.
                if(models.isEmpty()){
                    synchronized (kdsOfflineNetRequest){
                        kdsOfflineNetRequest.get(deviceNum).removeAll(noSet);
                    }
                }else {
                    // 创建OrderModels
                    final List<PushOrderRequestModel> requestModels = new ArrayList<>();
                    for (Order model : models) {
                        PushOrderRequestModel requestModel = KDSModelHelper.createOrderModel(model);
                        requestModels.add(requestModel);
                    }
                    // All orders go in a single request, and the snapshot is removed only when it
                    // succeeds; after a failure the orders stay cached until the next successful
                    // heartbeat.
                    KdsKitchenProcessHttpService.sendHttpKdsKitchenData(viceDeviceInfo,requestModels).subscribe(new Action1<BaseResponseModel>() {
                        @Override
                        public void call(BaseResponseModel baseResponseModel) {
                            log("发送订单成功"+requestModels.size());
                            synchronized (kdsOfflineNetRequest){
                                kdsOfflineNetRequest.get(deviceNum).removeAll(noSet);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            log("发送订单失败"+requestModels.size());
                        }
                    });
                }
            }

        }
    }

    /**
     * Builds the payload for one cached order. Types 3 and 4 get a one-element list of order
     * models; type 8 gets notification data; any other type gets null, and the caller then returns
     * without sending.
     */
    private static Object getOffLineDataByDeviceType(int deviceType, String deviceNum,String orderNum) {
        Object offLineData = null;
        if (deviceType == 3 || deviceType == 4) {
            Order order = null;
            int tryTime = 0;
            // Same five-query loop as in sendOfflineOrderData: after the fifth query only this
            // order is removed from the device's cache and null is returned.
            while (order == null) {
                order = IDataTraffic.Factory.getInstance().queryOrderInfo(orderNum);
                if (++tryTime == 5) {
                    Map<String, List<String>> kdsOfflineNetRequest = BaseApp.getInstance().getKdsOfflineNetRequest();
                    synchronized (kdsOfflineNetRequest){
                        kdsOfflineNetRequest.get(deviceNum).remove(orderNum);
                    }
                    return null;
                }
            }
            // 创建OrderModels
            PushOrderRequestModel model = KDSModelHelper.createOrderModel(order);
            List<PushOrderRequestModel> requestModels = new ArrayList<>();
            requestModels.add(model);
            offLineData = requestModels;
        }else if(deviceType == 8){
            BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findKDSWithDeviceId(deviceNum);
            // A missing printer record gives an empty source id rather than null.
            String sourceId = printer == null ? "" : printer.getTakeFoodPosition();
            offLineData = KdsKitchenProcessHttpService.getNotificationData(orderNum, false ,sourceId);
        }
        return offLineData;
    }

    /**
     * 根据类型获取，设备对象
     */
    private static DeviceModel getDeviceModelIfOnLine(int deviceType,String deviceNum) {
        // Returns the alive model for the device, or null when it cannot be sent to. For types 3
        // and 4, an empty goods or bind entry also deletes the device's whole offline cache entry.
        // A device that is merely absent from its alive map returns null with its cache left as it
        // is.
        DeviceModel deviceModel = null;
        if(deviceType == 3){
            Map<String,String> boxPrintPrinterIDSet = UDPService.udpService.allBoxPrintPrinterGoodsList.get(deviceNum);
            if(boxPrintPrinterIDSet == null || boxPrintPrinterIDSet.size() == 0){//设备无商品
                BaseApp.getInstance().getKdsOfflineNetRequest().remove(deviceNum);
                log("设备停用，后厨kds停止发送");
                return null;
            }
            deviceModel = UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum);
        }else if(deviceType == 4){
            Map<String,String> kdsDeviceNumSet =  UDPService.udpService.allKdsBiographyBindList.get(deviceNum);
            if(kdsDeviceNumSet == null || kdsDeviceNumSet.size() == 0){//无绑定的显示屏
                log("设备停用，传菜停止发送");
                BaseApp.getInstance().getKdsOfflineNetRequest().remove(deviceNum);
                return null;
            }
            deviceModel = UDPService.udpService.allAliveKdsBiographyClient.get(deviceNum);
        }else if(deviceType == 8){
            deviceModel = UDPService.udpService.allAliveCallScreenClient.get(deviceNum);
            // A call screen missing from the live map yields null without touching the cache.
            if(deviceModel != null && !deviceModel.isOpen){
                log("设备停用，叫号屏停止发送");
                BaseApp.getInstance().getKdsOfflineNetRequest().remove(deviceNum);
                return null;
            }
        }
        return deviceModel;
    }

    /**
     * Loads the offline cache saved by saveKdsOfflineNetRequest into BaseApp; an empty stored
     * string leaves the current in-memory map unchanged, and nothing is returned despite the name.
     */
    public void getKdsOfflineNetRequest() {
        String kdsOfflineNetRequest = SpUtil.getString("KdsOfflineNetRequest");
        if(!TextUtils.isEmpty(kdsOfflineNetRequest)){
            Map<String, List<String>> stringListMap = JSON.parseObject(kdsOfflineNetRequest,new TypeReference<Map<String,List<String>>>(){});
            BaseApp.getInstance().setKdsOfflineNetRequest(stringListMap);
        }
    }

    /**
     * Writes the whole map as JSON only when some device still has cached orders, and otherwise
     * writes an empty string so that the next load skips it. Example: {"K1":[]} is saved as "".
     */
    public static void saveKdsOfflineNetRequest() {
        final Map<String, List<String>> stringListMap = BaseApp.getInstance().getKdsOfflineNetRequest();
        boolean isNeedSave = false;
        for (List<String> stringSet : stringListMap.values()) {
            if(stringSet.size() > 0){
                isNeedSave = true;
                break;
            }
        }
        if(isNeedSave)SpUtil.putString("KdsOfflineNetRequest", JSON.toJSONString(stringListMap));
        else SpUtil.putString("KdsOfflineNetRequest", "");
    }

    /**
     * 重新建立连接
     */
    public void connectListClient() {
        // The offline cache is restored before any connect request is issued. Each stored device
        // is put in the cached map for its type (2, 3, 4, 7 or 8); devices of other types are not
        // cached but are still connected.
        synchronized (this) {
            getKdsOfflineNetRequest();
            List<DeviceModel> allDeviceList = IDataTraffic.Factory.getInstance().queryViceDeviceInfoList();
            if (allDeviceList != null && allDeviceList.size() > 0) {
                for (DeviceModel deviceModle : allDeviceList) {
                    if (deviceModle.getDeviceType() == 2) {
                        UDPService.udpService.allDbCacheSubClient.put(deviceModle.getDeviceNum(), deviceModle);
                    } else if (deviceModle.getDeviceType() == 3) {
                        UDPService.udpService.allDbCacheKdsKitchenClient.put(deviceModle.getDeviceNum(), deviceModle);
                    } else if(deviceModle.getDeviceType() ==4) {
                        UDPService.udpService.allDbCacheKdsBiographyClient.put(deviceModle.getDeviceNum(), deviceModle);
                    }else if(deviceModle.getDeviceType() ==7) {
                        UDPService.udpService.allDbCacheOrderScreenClient.put(deviceModle.getDeviceNum(), deviceModle);
                    }else if(deviceModle.getDeviceType() == 8){
                        UDPService.udpService.allDbCacheCallCreenClient.put(deviceModle.getDeviceNum(), deviceModle);
                    }
                    // Uses this app's own version code as a string; isNewDeviceOnline parses
                    // getVersion() and compares it with that code, so type 2 devices loaded from
                    // storage pass its version check.
                    deviceModle.version = "" + VersionUtil.getVersionCode(BaseApp.context);//比较的时候也是这样比较
                    connectClient(deviceModle);
                }

            }
        }
    }

    public void connectClient(final DeviceModel modle) {
        connectClient(modle,true);
    }

    public void connectClient(final DeviceModel modle,boolean isNeedresult) {
        DeviceModel model = BaseApp.getDeviceModel(UDPService.getMainViceState().getMashineNum(), 1);
        // Type 3 and 4 devices bound to another shopper are not contacted at all.
        if (!canKDSConnect(modle)) return;
        model.requestType = modle.getDeviceType();
        // When isNeedresult is false a success is ignored through Actions.empty(), so viceOnLine
        // is not called; failures are still logged in both cases.
        createRetrofitService(modle.getIp() + ":" + modle.getPort()).viceSubUdbResponse(new BaseRequestModel<>(-1L, model)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(isNeedresult ? new Action1<String>() {
            @Override
            public void call(String json) {
                if (modle.getDeviceType() == 8) {//呼叫屏采用更详细的设置

                    // Type 8 needs the device's own reply: the model is parsed from the JSON, and
                    // only code 10000 with non-null data counts as online. The IP is copied from
                    // the request target, and settings are then pushed using the stored model.
                    BaseResponseModel<DeviceModel> responseModel = DBAppication.gson.fromJson(json, new TypeToken<BaseResponseModel<DeviceModel>>() {
                    }.getType());
                    if (responseModel != null && responseModel.getCode() == 10000 && responseModel.data != null) {
                        responseModel.data.ip = modle.getIp();
                        viceOnLine(responseModel.data, responseModel.data.deviceNum);
                        sendSettingModel(modle);
                    }
                } else {
                    // Other types count as online as soon as any reply arrives, using the stored
                    // model and ignoring the body.
                    viceOnLine(modle, modle.getDeviceNum());
                }
            }
        } : Actions.empty(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                NorlaRixLogger.getLogger().logCatch(throwable,"requestConnectClient throwable->" + throwable.getMessage() + modle.getIp());
            }
        });

    }

    /**
     * Pushes voice settings to the device. When the model's voiceCallConfig is 0, stored values
     * are used, with defaults of config 1 and voice on. Example: stored config 0 with voice off
     * sends (1, false); no stored record sends (1, true). The reply is ignored.
     */
    private void sendSettingModel(DeviceModel deviceModel) {
        int voiceCallConfig = deviceModel.voiceCallConfig;
        boolean openVoiceCall = deviceModel.openVoiceCall;
        if (deviceModel.voiceCallConfig == 0) {
            ViceDeviceInfoBiz deviceInfoBiz = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class);
            ViceDeviceInfo viceDeviceInfo = deviceInfoBiz.load(deviceModel.getDeviceNum());
            voiceCallConfig = 1;
            openVoiceCall = true;
            if (viceDeviceInfo != null) {
                voiceCallConfig = viceDeviceInfo.getVoiceCallConfig();
                if (voiceCallConfig == 0) {
                    voiceCallConfig = 1;
                }
                openVoiceCall = viceDeviceInfo.getOpenVoiceCall();
            }
        }
        ScreenModeRequestModel requestModel = new ScreenModeRequestModel(voiceCallConfig, openVoiceCall);
        RefreshServer.createRetrofitService(deviceModel.getIp() + ":" + deviceModel.getPort())
                .sendSettingModle(new BaseRequestModel<>(-1L, requestModel)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                });
    }

    /**
     * Marks the model online and, through isNewDeviceOnline, reports state 1 only when the device
     * has newly joined its alive map or was newly stored; a device already alive is usually not
     * reported again.
     */
    public void viceOnLine(DeviceModel viceModle, String deviceNum) {
        viceModle.isOnline = true;
        int deviceType = viceModle.getDeviceType();
        String deviceName = viceModle.deviceName;
        if (deviceType == 2) {
            if (isNewDeviceOnline(UDPService.udpService.allDbCacheSubClient,UDPService.udpService.allAliveSubClient,viceModle,deviceNum))
                updateKdsClientState(viceModle, 1);
        } else if (deviceType == 7) {
            if (isNewDeviceOnline(UDPService.udpService.allDbCacheOrderScreenClient,UDPService.udpService.allAliveOrderScreenClient,viceModle,deviceNum))
                updateKdsClientState(viceModle, 1);
        } else if (deviceType == 3) {
            if(isNewDeviceOnline(UDPService.udpService.allDbCacheKdsKitchenClient,UDPService.udpService.allAliveKdsKitchenClient,viceModle,deviceNum)) {
                updateKdsClientState(viceModle, 1);
                // A kitchen coming online also flushes its pending requests and tells its bound
                // type 4 devices, and the cupboard notice below is sent on every call, new or not.
                BaseApp.sendKdsOfflineNetRequest(viceModle.deviceType,deviceNum);
                sendDeviceStateChange(deviceType, deviceNum, deviceName, true);
            }
            DiningkoubeicabinetProcessHttpService.setIsKouBeiCupboardToKds(deviceNum);//设备上线，尝试通知中控板设备发生变化
        } else if (deviceType == 4) {
            if(isNewDeviceOnline(UDPService.udpService.allDbCacheKdsBiographyClient,UDPService.udpService.allAliveKdsBiographyClient,viceModle,deviceNum)) {
                updateKdsClientState(viceModle, 1);
                BaseApp.sendKdsOfflineNetRequest(viceModle.deviceType,deviceNum);
                sendDeviceStateChange(deviceType, deviceNum, deviceName, true);
            }
        } else if (deviceType == 8) {
            if (isNewDeviceOnline(UDPService.udpService.allDbCacheCallCreenClient,UDPService.udpService.allAliveCallScreenClient,viceModle,deviceNum)) {
                updateKdsClientState(viceModle, 1);
            } else {
                // A type 8 device that is not new still takes its open flag and voice settings
                // from the stored model and is still reported with state 1, so call-screen
                // settings always reach the binder.
                viceModle.isOpen = UDPService.udpService.allDbCacheCallCreenClient.get(deviceNum).isOpen;
                viceModle.voiceCallConfig = UDPService.udpService.allDbCacheCallCreenClient.get(deviceNum).voiceCallConfig;
                viceModle.openVoiceCall = UDPService.udpService.allDbCacheCallCreenClient.get(deviceNum).openVoiceCall;
                updateKdsClientState(viceModle, 1);
            }
        }
    }

    /**
     * Reports state 2 when isViceUpdateState finds a changed IP or a device missing from its alive
     * map; a null deviceNum or another type does nothing.
     */
    public void viceUpdateOnLineState(String viceIP, String deviceNum, int deviceType) {
        if (deviceNum != null) {
            if (deviceType == 2) {
                if(isViceUpdateState(UDPService.udpService.allDbCacheSubClient,UDPService.udpService.allAliveSubClient,deviceNum,viceIP))
                    updateKdsClientState(UDPService.udpService.allAliveSubClient.get(deviceNum), 2);
            } else if (deviceType ==7) {
                if(isViceUpdateState(UDPService.udpService.allDbCacheOrderScreenClient,UDPService.udpService.allAliveOrderScreenClient,deviceNum,viceIP))
                    updateKdsClientState(UDPService.udpService.allAliveOrderScreenClient.get(deviceNum), 2);
            } else if (deviceType == 3) {
                if(isViceUpdateState(UDPService.udpService.allDbCacheKdsKitchenClient,UDPService.udpService.allAliveKdsKitchenClient,deviceNum,viceIP)) {
                    DeviceModel kdsKitchenModle = UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum);
                    updateKdsClientState(kdsKitchenModle, 2);
                    sendDeviceStateChange(deviceType, deviceNum, kdsKitchenModle.deviceName, true);
                    DiningkoubeicabinetProcessHttpService.setIsKouBeiCupboardToKds(deviceNum);//数据库状态发生变化，尝试通知中控板设备发生变化
                }
            } else if (deviceType == 4) {
                if(isViceUpdateState(UDPService.udpService.allDbCacheKdsBiographyClient,UDPService.udpService.allAliveKdsBiographyClient,deviceNum,viceIP)) {
                    DeviceModel kdsBiographyModle = UDPService.udpService.allAliveKdsBiographyClient.get(deviceNum);
                    updateKdsClientState(kdsBiographyModle, 2);
                    sendDeviceStateChange(deviceType, deviceNum, kdsBiographyModle.deviceName, true);
                }
            } else if (deviceType == 8) {
                if(isViceUpdateState(UDPService.udpService.allDbCacheCallCreenClient,UDPService.udpService.allAliveCallScreenClient,deviceNum,viceIP))
                    updateKdsClientState(UDPService.udpService.allAliveCallScreenClient.get(deviceNum), 2);
            }
        }
    }

    /**
     * 修改列表vicemodle的状态
     */
    private boolean isViceUpdateState(Map<String, DeviceModel> dbCacheMap, Map<String, DeviceModel> aliveMap, String deviceNum,String viceIP) {
        // Only devices in the cached map count. A changed IP is written into the cached model,
        // which is then put in both alive maps; an unchanged IP adds the model only when it is
        // absent. Example: cached IP A and incoming IP B returns true; incoming A while already
        // alive returns false.
        if(deviceNum != null){
            DeviceModel deviceModel = dbCacheMap.get(deviceNum);
            if(deviceModel != null ){
                if(!deviceModel.getIp().equals(viceIP)){//udpip发生改变
                    deviceModel.ip = viceIP;
                    aliveMap.put(deviceNum,deviceModel);
                    UDPService.udpService.allAliveClient.put(deviceNum,deviceModel);
                    return true;
                }
                if(aliveMap.get(deviceNum) == null){//存活列表中没有找到的时候
                    aliveMap.put(deviceNum,deviceModel);//更新存活列表
                    UDPService.udpService.allAliveClient.put(deviceNum,deviceModel);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Returns true only when the device has just joined its alive map or was newly stored; the
     * caller reports state 1 only then.
     */
    private boolean isNewDeviceOnline(Map<String, DeviceModel> dbCacheMap, Map<String, DeviceModel> aliveMap, DeviceModel viceModle,String deviceNum) {
        //判断状态，只有变化时才更新数据库，和接口
        boolean isNewDeviceOnline = false;
        DeviceModel deviceModel = dbCacheMap.get(deviceNum);//数据库中的对象
        // For a type 2 device whose version differs from this app's version code, the connect
        // request is sent again with its reply ignored, and false is returned without touching any
        // map.
        if(viceModle.getDeviceType() == 2){//子机版本不一致时
            int versionCode = NumberUtil.parseInt(viceModle.getVersion());
            if(VersionUtil.getVersionCode(BaseApp.context) != versionCode){
                //重新连接，不处理返回结果
                RefreshServer.getInstance().connectClient(viceModle,false);
                return isNewDeviceOnline;
            }
        }
        // Same IP, type and port as the cached model count as the same device. A device already
        // alive only has its pending requests flushed and returns false; one not yet alive takes
        // the cached open flag and is added to both alive maps.
        if(deviceModel != null && isSameDevice(viceModle,deviceModel)) {
            //相同Ip，类型，端口这样我们认定是同一个设备
            if (aliveMap.get(deviceNum) == null) {
                //存活列表中没有找到的时候
                isNewDeviceOnline = true;
                viceModle.isOpen = deviceModel.isOpen;
                UDPService.udpService.allAliveClient.put(deviceNum, viceModle);
                aliveMap.put(deviceNum, viceModle);//更新存活列表
            }else {//已在存活列表中则不需要更新数据库
                BaseApp.sendKdsOfflineNetRequest(viceModle.deviceType,deviceNum);//具备向该设备发送网络请求的能力
            }
        }else {
            if(deviceModel != null){
                viceModle.isOpen = deviceModel.isOpen;
            }else{
                viceModle.isOpen = true;
            }
            // A changed or unknown device keeps the cached open flag, or true when none is cached,
            // and is stored; the maps are updated only when storing succeeds, and a failed store
            // returns false.
            isNewDeviceOnline = IDataTraffic.Factory.getInstance().addViceDeviceInfo(viceModle);//添加失败时不更新
            if(isNewDeviceOnline) {
                dbCacheMap.put(deviceNum, viceModle);
                UDPService.udpService.allAliveClient.put(deviceNum, viceModle);
                aliveMap.put(deviceNum, viceModle);
            }
        }
        return isNewDeviceOnline;
    }

    /**
     * 判断是否是同一个设备
     */
    public boolean isSameDevice(DeviceModel device1,DeviceModel device2){
        // Compares IP, type and port; the device number is not part of the check.
        String ip1 = device1.getIp();
        int deviceType1 = device1.getDeviceType();
        int port1 = device1.getPort();
        return ip1.equals(device2.ip) && deviceType1 == device2.deviceType && port1 == device2.port;
    }

    /**
     * 断开连接
     */
    public void viceOffLine(int deviceType, String deviceNum) {
        // Removes the device from its type's alive map and reports state 0 only when it was there;
        // types 3 and 4 also tell their bound devices.
        if (deviceType == 2) {
            DeviceModel oldModel = UDPService.udpService.allAliveSubClient.remove(deviceNum);
            if (oldModel != null) updateKdsClientState(oldModel, 0);
        } else if (deviceType ==7) {
            DeviceModel oldModel = UDPService.udpService.allAliveOrderScreenClient.remove(deviceNum);
            if (oldModel != null) updateKdsClientState(oldModel, 0);
        } else if (deviceType == 3) {
            DeviceModel oldModel = UDPService.udpService.allAliveKdsKitchenClient.remove(deviceNum);
            if (oldModel != null) {
                updateKdsClientState(oldModel, 0);
                sendDeviceStateChange(deviceType, deviceNum, oldModel.deviceName, false);
            }
        } else if (deviceType == 4) {
            DeviceModel oldModel = UDPService.udpService.allAliveKdsBiographyClient.remove(deviceNum);
            if (oldModel != null) {
                updateKdsClientState(oldModel, 0);
                sendDeviceStateChange(deviceType, deviceNum, oldModel.deviceName, false);
            }
        } else if (deviceType == 8) {
            DeviceModel oldModel = UDPService.udpService.allAliveCallScreenClient.remove(deviceNum);
            if (oldModel != null) updateKdsClientState(oldModel, 0);
        }
        // The entry is removed from allAliveClient for every type, including types that have no
        // map of their own here.
        UDPService.udpService.allAliveClient.remove(deviceNum);
    }


    /**
     * 子机状态改变时调用,里面会发送消息，进行主界面更新
     */
    private static void updateKdsClientState(DeviceModel view, int kdsClientState) {
        // Passes the model as JSON and the state as a string to the UDP binder. States used here:
        // 0 offline, 1 online, 2 updated, 3 after failed sends, and 4 with an empty model after
        // all alive lists are cleared.
        Map map = new HashMap<>();
        map.put("DEVICEMODEL", JSON.toJSONString(view));
        map.put("DEVICESTATE", "" + kdsClientState);
        UDPService.udpService.getUdpBinder().update(map);
    }

    /**
     * 主机下线，则通知所有被连接的设备，等待通知响应后，在进行本机关闭
     */
    public boolean hostPosDownStateRefresh(final boolean isAppExit) {
        // Sends class code 7008 to every alive device and then stops the HTTP server, or exits the
        // app when isAppExit is set. When the service is missing or the server was never started,
        // it exits at once if asked and otherwise does nothing; it returns true in every case.
        synchronized (this) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("classCode", 7008);
            if (UDPService.udpService == null || !UDPService.udpService.httpd.wasStarted()) {
                if (isAppExit) SuperApplication.appExit();
                return true;
            }
            // The reply counter is reset before any request goes out, so counts from an earlier
            // round cannot trigger the shutdown too early.
            sucess = 0;
            // The expected count is fixed here; each device answers through
            // requestHostdownResponse exactly once, whether by empty IP, success or error.
            final int responseSize = UDPService.udpService.allAliveClient.size();
            if (responseSize == 0) {
                if (isAppExit) SuperApplication.appExit();
                else MainNanoHttpd.stop();
            } else {
                List<DeviceModel> deviceModelList = new ArrayList<>();
                //使用临时集合遍历
                deviceModelList.addAll(UDPService.udpService.allAliveClient.values());
                for (DeviceModel model : deviceModelList) {
                    requestHostdown(paramsMap, model, responseSize, isAppExit);
                }

            }
            return true;
        }
    }

    /**
     * Errors count as answers, and the host-down client has a 2 second connect timeout with no
     * retry, so an unreachable device delays shutdown only briefly.
     */
    private void requestHostdown(Map<String, Object> paramsMap, final DeviceModel model, final int responseSize,final boolean isAppExit) {
        String ip = model.getIp();
        if (TextUtils.isEmpty(ip)) {
            requestHostdownResponse(responseSize,isAppExit);
        } else {
            createHostDownRetrofitService(model.getIp() + ":" + model.getPort()).viceMainOffLineRefresh(paramsMap).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    requestHostdownResponse(responseSize,isAppExit);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    requestHostdownResponse(responseSize,isAppExit);
                }
            });
        }
    }

    /**
     * Number of host-down answers in the current round; it is read and written only while the
     * instance lock is held.
     */
    private Integer sucess = 0;

    /**
     * Shutdown happens when the count equals responseSize. Example: with 3 devices the third
     * answer, of any kind, stops the server or exits the app; any later answer does not match and
     * does nothing.
     */
    private void requestHostdownResponse(int responseSize,boolean isAppExit) {
        synchronized (this) {
            sucess++;
            if (sucess == responseSize) {
                if (isAppExit) SuperApplication.appExit();
                else MainNanoHttpd.stop();
            }
        }
    }

    /**
     * 清理在线列表
     */
    public void allAliveClientClear() {
        // Only the alive lists are cleared; the cached device maps and the offline order cache are
        // kept, so reconnects can still find known devices.
        UDPService.udpService.allAliveClient.clear();
        UDPService.udpService.allAliveSubClient.clear();
        UDPService.udpService.allAliveKdsKitchenClient.clear();
        UDPService.udpService.allAliveKdsBiographyClient.clear();
        UDPService.udpService.allAliveCallScreenClient.clear();
        UDPService.udpService.allAliveOrderScreenClient.clear();
        updateKdsClientState(new DeviceModel(),4);//分机网络断开
    }

    /**
     * Builds a new client from the shared local OkHttp client with a 10 second connect timeout and
     * 30 second read and write timeouts; the given "ip:port" becomes an http base URL.
     */
    public static RefreshService createRetrofitService(String url) {
        OkHttpClient.Builder okHttpClientBuilder = ServiceFactory.getServiceManager().getLocalOkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // The interceptor is added to each derived builder, so every request to a device passes
        // through it.
        okHttpClientBuilder.addInterceptor(new MainNanoHttpdInterceptor());//自己的拦截器必要有
        return new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl("http://" + url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RefreshService.class);
    }

    /**
     * Used only for host-down notices: connect retries are off and the connect timeout is 2
     * seconds, so shutdown does not wait on unreachable devices.
     */
    public RefreshService createHostDownRetrofitService(String url) {
        OkHttpClient.Builder okHttpClientBuilder = ServiceFactory.getServiceManager().getLocalOkHttpClient().newBuilder()
                .retryOnConnectionFailure(false)
                .connectTimeout(2, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(new MainNanoHttpdInterceptor());
        return new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl("http://" + url + "/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RefreshService.class);
    }

    public static void log (String msg) {
        // Every message is written under the "refreshServer" tag, with the app's debug flag passed
        // along.
        NorlaRixLogger.getLogger().debugLogService("refreshServer", msg, BaseApp.isDebug);
    }


    public boolean canKDSConnect(DeviceModel model) {
        if (model == null)return false;
        // Types other than 3 and 4 always pass; types 3 and 4 pass when shopperID is empty or
        // equals this app's shopper_id. A null model never passes.
        return (!(model.deviceType == 3 || model.deviceType == 4) || (TextUtils.isEmpty(model.shopperID) || model.shopperID.equals(BaseApp.baseApp.shopper_id)));
    }

    /**
     * 发送排号信息到呼叫屏
     */
    public static void sendCallNum(String callNum) {
        // Sends the number to each alive type 8 device whose stored voiceCallConfig is 2; the
        // values are copied into a list first, and replies are ignored.
        CallNumRequestModel requestModel = new CallNumRequestModel();
        requestModel.callNum = callNum;
        List<DeviceModel> deviceModelList = new ArrayList<>();
        Map<String, DeviceModel> allAliveCallClientMap = UDPService.udpService.allAliveCallScreenClient;
        for (final String key : allAliveCallClientMap.keySet()) {
            deviceModelList.add(allAliveCallClientMap.get(key));
        }
        for (DeviceModel deviceModel : deviceModelList) {
            // Entries that are null, of another type or without a number are skipped, since the
            // number is needed to load the stored settings.
            if (deviceModel == null || deviceModel.getDeviceType() != 8 || TextUtils.isEmpty(deviceModel.getDeviceNum())) {
                continue;
            }
            ViceDeviceInfo info = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).load(deviceModel.getDeviceNum());
            if (info != null && info.getVoiceCallConfig() == 2) {
                createRetrofitService(deviceModel.getIp() + ":" + deviceModel.getPort()).sendNum(new BaseRequestModel<>(-1L, requestModel))
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                });
            }
        }
    }
}
