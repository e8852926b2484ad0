/*
 * Runs the main screen's startup network work and turns each response into view calls,
 * SharedPreferences flags or local database updates. initData sends several independent requests,
 * each built from the shopper detail and config held on BaseApp. Because the calls are
 * asynchronous, their order fixes only when each request is sent, not when it finishes. Machine
 * validation is a two-step chain: getSign stores a key in BaseApp.sign, and only then does
 * getMachineValid use that key to sign its own request. findServiceConfig decodes the MQTT
 * settings into SpUtil and tells the view when loading has finished. Most failures are ignored or
 * only logged.
 */
package com.ixdenex.tablet.ui.main.presenter;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.TimeFormatUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.NoticeInfo;
import com.ixdenex.base.bean.RiskEvent;
import com.ixdenex.base.bean.SmsNotEnoughModle;
import com.ixdenex.base.bean.UpdateUserRecordInfo;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.LocationUtils;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.encrypt.DesUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.common.utils.encrypt.RSAUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.NoticeBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.main.model.MainModel;
import com.ixdenex.tablet.ui.main.view.IMainView;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.DeviceInfoEty;
import calsavel.bean.MQTTConfigEty;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import yhbc.aliyun.lmq.LmqCfgNew;

public class MainPresenter extends MVPPresenter<IMainView,MainModel> {

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    @Override
    protected void initData() {
        gotoSetUserRecordStatus();
        getSystemNotice();
        if(SpUtil.getInt("MAIN_SMS_TIPS_STATE", 0)==0) {
            getSmsCount();
        }
        createBasisWhiteBoxBind();

        //硬件信息
        BaseApp.initHardwareInfo(getCompositeSubscription());

        //初始化时清空支付订单号
        BaseApp.payingOrderNum="";

        //安全风险事件上报
        koubeiSecurityRiskEventSendUpload2();
        findServiceConfig();
    }

    //查询短信余量，不足时提示购买
    public void getSmsCount() {
        // The shopper detail is dereferenced without a check, so it must already be loaded on
        // BaseApp before this is called.
        Observable<SmsNotEnoughModle> observable=model.checkSmsCount(BaseApp.getInstance().getShopperDetail().getShopper_id());
        addSubscription(observable, new RxSubscriber<SmsNotEnoughModle>() {
            @Override
            protected void onSuccess(SmsNotEnoughModle modle) {
                NorlaRixLogger.getLogger().logService(MainPresenter.class.getSimpleName(),"onSuccess: "+modle);
                if (modle == null){
                    return;
                }
                String type=modle.getType();
                // The dialog needs all three conditions. A successful response whose type is
                // "sms_yj_0" shows nothing, and so does one with null data.
                if (modle.isSuccess()&&!TextUtils.equals("sms_yj_0",type)&&modle.getData()!=null) {
                    view.showSmsNotEnoughDialog(
                            modle.getData().getCreateTime(),
                            modle.getData().getMsgCount(),
                            modle.getData().getBuyUrl(),
                            modle.getData().getEstimate()
                    );
                }
            }

            @Override
            protected void onFailure(String message) {
                NorlaRixLogger.getLogger().logService(MainPresenter.class.getSimpleName(),message);
            }
        });
    }

    /**
     * 口碑风控
     * 先获取经纬度，然后用于风控上报
     */
    private void koubeiSecurityRiskEventSendUpload2(){
        // location stays null if LocationUtils throws. The latitude and longitude fields are then
        // simply left unset further down.
        Location location = null;
        try {
            LocationUtils locationUtils = LocationUtils.getInstance(BaseApp.baseApp);
            location = locationUtils.showLocation();
        } catch (Exception e) {
        }

        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        // Nothing is sent unless the shopper is bound to a Koubei shop id. The log text records
        // that no Koubei store is bound.
        if (shopperDetail == null || TextUtils.isEmpty(shopperDetail.getKoubeiShopId())) {
            NorlaRixLogger.getLogger().logService("口碑风控", "没有绑定口碑门店");
            return;
        }

        RiskEvent.BusinessInfoEntity businessInfoEntity = new RiskEvent.BusinessInfoEntity();
        businessInfoEntity.setLoginId(configXml.getWorkerNum());
        businessInfoEntity.setMerchantPartnerId(shopperDetail.getKoubeiShopId());
        // Only a flag value of exactly 1 selects "authorization"; 0 or any other value sends
        // "direct".
        businessInfoEntity.setLoginType(shopperDetail.getCTR_KOUBEI_INTEGRATED_MACHINE() == 1 ? "authorization" : "direct");
        businessInfoEntity.setSource("pos");
        businessInfoEntity.setNetworkType(NetworkUtil.getNetworkState(BaseApp.baseApp));
        businessInfoEntity.setClientIp(NetworkUtil.getLanIP());
        businessInfoEntity.setClientMac(DeviceUtil.getMacAddress());
        businessInfoEntity.setSnId(DeviceUtil.getSerialNumber());
        businessInfoEntity.setHardwareType(DeviceUtil.getModel());
        businessInfoEntity.setSysType("Android");
        businessInfoEntity.setAppVersion(VersionUtil.getVersionName(BaseApp.baseApp));
        if (location != null) {
            businessInfoEntity.setLatitude("" + location.getLatitude());
            businessInfoEntity.setLongtitude("" + location.getLongitude());
        }
        RiskEvent riskEvent = new RiskEvent();
        riskEvent.setBusiness_info(businessInfoEntity);
        riskEvent.setGmt_occur(System.currentTimeMillis());
        // Hashing a fresh random UUID gives every upload its own request id.
        riskEvent.setRequest_id(MD5.md5crypt(UUID.randomUUID().toString()));
        riskEvent.setProduct("EXT_MERCHANT");
        riskEvent.setScene_code("login");
        Map<String,Object> map=new HashMap<>();
        map.put("shopId", shopperDetail.getShop_id());
        map.put("storeId", shopperDetail.getShopper_id());
        map.put("machineId", configXml.getMachineId());
        map.put("invokeSource", 1301);
        map.put("wifiNodeName", NetworkUtil.getWifiName(BaseApp.baseApp));
        // The whole risk event is sent as a single JSON string field next to the plain shop, store
        // and machine ids.
        map.put("riskEvent", JSON.toJSONString(riskEvent));
        Observable observable=ServiceFactory.findApiService(UploadApiService.class)
                .koubeiSecurityRiskEventSendUpload(map);

        // This subscription is registered through the SubscriptionManager singleton rather than
        // the presenter's addSubscription.
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                if (result != null) {
                    NorlaRixLogger.getLogger().logService("口碑风控", "result="+result);
                }
                // The location updates listener is removed in both the success and the failure
                // handler, so it is released whether or not the upload succeeds.
                LocationUtils locationUtils = LocationUtils.getInstance(BaseApp.baseApp);
                locationUtils.removeLocationUpdatesListener();
            }

            @Override
            protected void onFailure(String message) {
                NorlaRixLogger.getLogger().logService("口碑风控", "errorMsg="+message);
                LocationUtils locationUtils = LocationUtils.getInstance(BaseApp.baseApp);
                locationUtils.removeLocationUpdatesListener();
            }
        });
    }

    /**
     * 门店状态记录
     */
    private void gotoSetUserRecordStatus() {
        if(SpUtil.getBoolean("isAgree")) {
            getSPStatusAndGoToSet();
        } else {
            getSPStatusAndGoToSet();
        }
    }

    /**
     * Sends the user record status once per shopper. A SharedPreferences boolean keyed by
     * ConfigXml's shopper id acts as the done flag. The flag is written only when the response
     * reports isSuccess, so a failed or rejected call is retried on the next initData. The
     * request's store id comes from ShopperDetail, while the flag key comes from ConfigXml.
     */
    private void getSPStatusAndGoToSet() {
        ConfigXml configXml=BaseApp.getInstance().getConfigXml();
        String shopperId=BaseApp.getInstance().getShopperDetail().getShopper_id();
        if(configXml==null) {
            return;
        }
        if(!SpUtil.getBoolean(configXml.getShopperId())) {
            // The device's Build.SERIAL is sent as the serial for the record.
            String serial = android.os.Build.SERIAL;
            Observable<UpdateUserRecordInfo> observable=model.setUpdateUserRecordStatus(shopperId,configXml.getMachineId(),serial);
            addSubscription(observable,new RxSubscriber<UpdateUserRecordInfo>() {
                @Override
                protected void onSuccess(UpdateUserRecordInfo info) {
                    if(info.isSuccess) {
                        SpUtil.putBoolean(configXml.getShopperId(), true);
                    }
                }

                @Override
                protected void onFailure(String message) {
                }
            });
        }
    }

    private void getSystemNotice(){
        // Skipped entirely on instances where isVice is set.
        if (BaseApp.getInstance().isVice){
            return;
        }
        final String area_id=BaseApp.getInstance().getShopperDetail().getCityId();

        Map<String,Object> map=new HashMap<>(4);
        map.put("type","1");
        map.put("noticePush","1");
        // The notice query is scoped to the shopper's city id; the other three parameters are
        // fixed strings.
        map.put("city",area_id);
        map.put("size","1");

        Observable<NoticeInfo> observable=model.getSystemNotice(map);
        addSubscription(observable,new RxSubscriber<NoticeInfo>() {
            @Override
            protected void onSuccess(final NoticeInfo result) {
                // On the IO thread, the local notice table is cleared and then refilled from the
                // response. Stored notices therefore mirror the latest reply, including an empty
                // list.
                RxjavaHelper.switchThreadToIo(new Action0() {
                    @Override
                    public void call() {
                        IManager.ManagerFactory.getService(NoticeBiz.class).deleteAllNotice();
                        IManager.ManagerFactory.getService(NoticeBiz.class).batchSaveNotice(result.getNoticeList());
                    }
                });
                // The notice dialog opens only when the response actually contains notices.
                if (!DataUtil.isEmpty(result.getNoticeList())) {
                    view.showNoticeDialog();
                }
            }

            @Override
            protected void onFailure(String message) {
            }
        });

    }

    public void createBasisWhiteBoxBind() {
        // Registers this device for the store and machine. details holds a DeviceInfoEty
        // serialised to JSON, with type 4, version 0 and a fixed brand string.
        Map<String, Object> map = new HashMap();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("source", "智能POS");
        map.put("hardwareSn", Build.SERIAL);
        DeviceInfoEty deviceInfo = new DeviceInfoEty();
        deviceInfo.setType(4);
        deviceInfo.setThirdMachineBrand("shangmi");
        deviceInfo.setVersion(0);
        map.put("details", JSONObject.toJSONString(deviceInfo));
        Observable<String> observable = model.createBasisWhiteBoxBind(map);
        addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                if(JSON.parseObject(result).getIntValue("code") != 10000) {
                    String  msg = JSON.parseObject(result).getString("msg");
                }
            }
            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * 加密机校验
     */
    public void getSign() {
        // First step of machine validation. Only a response with code 10000 that also has data.key
        // stores the key in BaseApp.sign and moves on to getMachineValid. Any other reply, or a
        // failure, ends the chain silently.
        String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // The same 1301 invokeSource as the risk upload is used, sent here as a string.
        String invokeSource = String.valueOf(1301);

        Observable<String> observable = model.getSign(storeId, shopId, machineId, invokeSource);
        addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                if(jsonObject.getIntValue("code") == 10000 && jsonObject.containsKey("data")){
                    com.alibaba.fastjson.JSONObject dataJb = jsonObject.getJSONObject("data");
                    if(dataJb != null && dataJb.containsKey("key")){
                        BaseApp.getInstance().sign = dataJb.getString("key");
                        getMachineValid();
                    }
                }
            }
            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * POS-安全服务-机器有效性校验接口
     */
    public void getMachineValid() {
        Map<String, Object> params = new HashMap<>();
        // The ids go through NumberUtil.parseInt and are sent as ints, unlike the string ids used
        // in the other requests.
        int storeId = NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id());
        int shopId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getShopperId());
        int machineId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getMachineId());
        String hardwareSn = DeviceUtil.getSerialNumber();
        String timestamp = TimeFormatUtil.commFormat(System.currentTimeMillis());
        String invokeSource = String.valueOf(1301);

        params.put("storeId", storeId);
        params.put("machineId", machineId);
        params.put("hardWareSn", hardwareSn);
        params.put("shopId", shopId);
        params.put("timestamp", timestamp);
        params.put("invokeSource", invokeSource);

        try {
            // The link string is built before "sign" is added to params, so the signature covers
            // only the six fields above. It is encrypted with the public key derived from
            // BaseApp.sign, so getSign must have succeeded first. If signing throws, the request
            // is still sent, just without a sign field.
            String linkString = RSAUtil.createLinkString(params);
            params.put("sign", RSAUtil.publicEncrypt(linkString, RSAUtil.getPublicKey(BaseApp.getInstance().sign)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscription(model.getMachineValid(params), new RxSubscriber<HttpResult<MachineValidBean>>() {
            @Override
            protected void onSuccess(HttpResult<MachineValidBean> result) {
                // hasCheckedSign becomes true for any delivered response, whatever its code; only
                // the failure path leaves it unchanged. The view gets data only for code "10000".
                // Other codes pass null data with the sub_msg, and a null result passes null for
                // both.
                BaseApp.getInstance().hasCheckedSign = true;
                if(result != null && TextUtils.equals("10000", result.getCode())){
                    view.handleMachineValid(result.getData(), result.getSub_msg());
                } else if(result != null){
                    view.handleMachineValid(null, result.getSub_msg());
                } else {
                    view.handleMachineValid(null, null);
                }
            }
            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * 开启订单拆单小票打印
     */
    public void openSplitSingle(){
        String storeId=BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId=BaseApp.getInstance().getConfigXml().getMachineId();
        Map<String , Object > map=new HashMap<>();
        // The sign is the MD5 of the store id wrapped between three AppConfig constants, in this
        // exact order.
        String sign=MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE+storeId+AppConfig.CUSTOMPUBLICKEY+AppConfig.CUSTOMSPECIALCODE);
        map.put("shopperId",storeId);
        map.put("machineId",machineId);
        map.put("propName","IS_OPEN_PRINT_ORDERSPLIT_SINGLE");
        map.put("propValue","1");
        map.put("sign",sign);
        map.put("module","0");
        Observable<AreeOrderMsg> observable=ServiceFactory.findApiService(UploadApiService.class).getPayMent(map);
         addSubscription(observable, new RxSubscriber<AreeOrderMsg>() {
             @Override
             protected void onSuccess(AreeOrderMsg msg) {
                 // A successful reply updates the setting in three places in turn: the in-memory
                 // business setting map, the BusinessSettingBiz store and the saved shopper
                 // detail. Keeping all three in step makes every reader see the print option as
                 // open.
                 if(msg!=null&&msg.isSuccess()){
                     BusinessSetting byPro= BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue());
                     byPro.setIsOpen(true);
                     IManager.ManagerFactory.getService(BusinessSettingBiz.class).updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue(),true,0,"");
                     ShopperDetail shopperDetail=BaseApp.getInstance().getShopperDetail();
                     shopperDetail.setIS_OPEN_PRINT_ORDERSPLIT_SINGLE("1");
                     BaseApp.getInstance().saveShopDetail(shopperDetail);
                 }
             }

             @Override
             protected void onFailure(String message) {
             }
         });


    }

    /**
     * Fetches the MQTT settings through a SyncApiService built with the Gson converter under the
     * name "findServiceConfig". The map step decrypts data.mqtt with DesUtil, reads its
     * mqtt_config JSON into LmqCfgNew, and saves each field under its own SpUtil key. It then
     * emits true.
     */
    public void findServiceConfig(){
        Map<String,Object> map=new HashMap<>();
        map.put("shopId",BaseApp.getInstance().getShopperDetail().getShop_id());
        map.put("storeId",BaseApp.getInstance().getShopperDetail().getShopper_id());
        Observable<Boolean> observable=ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(),"findServiceConfig")
                .findServiceConfig(map)
                .map(new Func1<HttpResult<MQTTConfigEty>, Boolean>() {
                    @Override
                    public Boolean call(HttpResult<MQTTConfigEty> result) {
                        try{
                            String temp=DesUtil.decrypt(result.getData().getMqtt());
                            com.alibaba.fastjson.JSONObject object= JSON.parseObject(temp);
                            String lcncfg=object.getString("mqtt_config");//获取mqtt配置
                            LmqCfgNew lcn=JSON.parseObject(lcncfg,LmqCfgNew.class);
                            //mqtt配置信息存入SP
                            SpUtil.putString("instanceId",lcn.getInstanceId());
                            SpUtil.putString("endPoint",lcn.getEndPoint());
                            SpUtil.putInt("port",lcn.getPort());
                            SpUtil.putString("accessKey",lcn.getAccessKey());
                            SpUtil.putString("secretKey",lcn.getSecretKey());
                            SpUtil.putString("groupId",lcn.getGroupId());
                            SpUtil.putString("parentTopic",lcn.getParentTopic());
                            SpUtil.putInt("qosLevel",lcn.getQosLevel());
                            NorlaRixLogger.getLogger().logService("MQTT-main","mqtt config loaded, instanceId="+lcn.getInstanceId());
                        }catch (Exception e){
                            // Any exception, including null data or a failed decrypt or parse,
                            // becomes an ApiException with an empty message. The stream then
                            // errors instead of emitting true.
                            throw new ApiException("");
                        }
                        return true;
                    }
                });
        RxSubscriber rxSubscriber=new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String message) {

            }

            @Override
            public void onCompleted() {
                if(view!=null) {
                    view.onLoadMqttResp();
                }
            }
        };
        addSubscription(observable,rxSubscriber);
    }
}
