package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.SyncDataInfoBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.sync.bean.HotGoodsBean;
import com.ixdenex.tablet.view.PwdKeyUtil;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.SyncDataInfo;
import calsavel.bean.UserInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel>
        implements DataSyncContract.IPresenter {

    private Map<String, Object> shopperParams = new HashMap<>();
    private Map<String, Object> loginParams = new HashMap<>();
    private Map<String, Object> updataDisCountGoodsParams = new HashMap<>();
    private Map<String, List<String>> syncResult = new HashMap<>();
    public static final int ALL_NUM = 44;
    private boolean syncAll = true;
    List<Integer> syncDataInfosSelect;
    private CloudLoginMessage loginMessage;
    private int type;

    @Override
    protected DataSyncModel createModel() {
        return new DataSyncModel();
    }

    @Override
    protected void initData() {
        loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        type = view.getThisIntent().getIntExtra("syncFrom", 1);
        syncAll = view.getThisIntent().getBooleanExtra("syncAll", true);
        if (!syncAll) {
            // The selected list is read only for a partial sync. isSyncData treats a null list as
            // "nothing selected".
            syncDataInfosSelect = (List<Integer>) view.getThisIntent().getSerializableExtra("syncList");
        }
        view.updateView(type);
        // Only type 1 runs the automatic check. Other types wait for the view to start a sync.
        if (type == 1) {
            syncCheck();
        }
    }


    private void syncCheck() {
        addSubscription(Observable.just(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        UserInfo user = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                                .findFirstCloudLoginMessage();
                        if (user != null && cloudLoginMessage != null) {
                            ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                            // A logged-in shop that differs from the stored user counts as a shop
                            // switch. The receipt printer configs are dropped, and the login
                            // message and shop devices are saved again with null ids so they are
                            // inserted as new rows. The result is true, so a sync follows.
                            if (!String.valueOf(user.getId()).equals(cloudLoginMessage.getShopperId())) {
                                //删除小票打印机
                                IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig();
                                List<ShopDevice> allShopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class)
                                        .findAllShopDevice();
                                cloudLoginMessage.setId(null);
                                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                                        .saveCloudLoginMessage(cloudLoginMessage);

                                for (ShopDevice shopDevice : allShopDevice) {
                                    shopDevice.setId(null);
                                }
                                IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(allShopDevice);
                                return true;
                            } else {
                                ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class)
                                        .findFirstShopDeviceByMid(configXml.getMachineId());
                                MachineDetail machine = BaseApp.getInstance().getMachineDetail();
                                // A stored value of 0 means no full sync has been recorded yet. In
                                // that case the check falls through and returns true.
                                int databaseVersionCode = SpUtil.getInt("sync_datas", 0);
                                // Skipping the sync needs all of these: the database flag is
                                // clear, a device row exists for this machine id, the machine
                                // detail is loaded, the device name matches the machine name, and
                                // a sync value has been recorded.
                                if (!BaseApp.dbFlag && shopDevice != null && machine != null) {
                                    if (shopDevice.getName().equals(machine.getMachineName()) && databaseVersionCode != 0) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // A missing user or login message also ends here, so a sync is forced
                        // rather than skipped.
                        return true;
                    }
                }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // If the stored user already belongs to the current shop, the user step is skipped
                // and the goods chain starts directly. Otherwise the user is synced first, and
                // that step then starts the goods chain.
                if (aBoolean) {
                    UserInfo user = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                    CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                            .findFirstCloudLoginMessage();
                    if (user != null &&
                            TextUtils.equals(cloudLoginMessage.getShopperId(), user.getId() + "")) {
                        startSyncData();
                    } else {
                        syncUserInfo();
                    }
                } else {
                    // False means the local data is judged current, so the sync screen is
                    // bypassed.
                    view.start2MainActivity();
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * 更新同步结果
     */
    private void syncData(String tag) {
        List<String> successSyncData = syncResult.get("success");
        List<String> failureSyncData = syncResult.get("failure");
        if (!TextUtils.isEmpty(tag)) {
            // A non-empty tag becomes a failure message, for example "Goods" plus "," plus the
            // failed text. An empty tag passes through unchanged and marks progress with no
            // failure.
            tag = tag + ",";
            tag = tag + BaseApp.getInstance().getString(R.string.string_sync_failed);
        }
        view.updateSyncResult(successSyncData, failureSyncData, tag);
    }

    /**
     * 所有数据同步结束
     */
    private void syncDataEnd() {
        List<String> successSyncData = syncResult.get("success");
        List<String> failureSyncData = syncResult.get("failure");
        view.updateSyncEndResult(successSyncData, failureSyncData);
        // The empty event body is posted under the "updateItemProp" tag so subscribers reload item
        // properties after the whole sync.
        EventBus.getDefault().post("", "updateItemProp");
    }

    /**
     * The params built here are shared by every later step of the chain, so they must be filled
     * before syncGoods runs. Unlike syncUserInfo, this path puts no password into them.
     */
    public void startSyncData() {
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                .findFirstCloudLoginMessage();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_un_find_login_info));
            return;
        }
        shopperParams.put("username", cloudLoginMessage.getUsername());
        shopperParams.put("shopperId", cloudLoginMessage.getShopperPId());
        shopperParams.put("machineId", configXml.getMachineId());
        loginParams.put("username", cloudLoginMessage.getUsername());
        loginParams.put("machineId", configXml.getMachineId());
        loginParams.put("ver", configXml.getMachineId());
        loginParams.put("shopperId", cloudLoginMessage.getShopperId());
        // invokeSource identifies this client to the sync API. The value is sent as an Integer,
        // not a String.
        loginParams.put("invokeSource", 1301);

        updataDisCountGoodsParams.put("shopperChildId", cloudLoginMessage.getShopperId());
        updataDisCountGoodsParams.put("machineId", configXml.getMachineId());

        view.updateStatus(true);
        ArrayList<String> successList = new ArrayList<>();
        ArrayList<String> failList = new ArrayList<>();
        // Fresh lists are created each run, so results from an earlier sync never carry over.
        // syncStateMessage and syncData read these entries, which means this must happen before
        // any step reports.
        syncResult.put("success", successList);
        syncResult.put("failure", failList);
        syncGoods(false);
    }

    /**
     * 同步用户信息
     */
    @Override
    public void syncUserInfo() {
        view.updateStatus(true);

        // The result lists are reset here too, because this path can start the chain without
        // startSyncData.
        ArrayList<String> successList = new ArrayList<>();
        ArrayList<String> failList = new ArrayList<>();
        syncResult.put("success", successList);
        syncResult.put("failure", failList);
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        addSubscription(Observable.just(IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                .findFirstCloudLoginMessage())
                .map(new Func1<CloudLoginMessage, CloudLoginMessage>() {
                    @Override
                    public CloudLoginMessage call(CloudLoginMessage cloudLoginMessage) {
                        // Throwing inside the map routes a missing login to onFailure, which
                        // clears the busy state.
                        if (cloudLoginMessage == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_check_login_info_failed));
                        }
                        shopperParams.put("username", cloudLoginMessage.getUsername());
                        String password = SpUtil.getString("password");
                        // The stored password is kept encrypted and is decrypted only when
                        // present. An empty value is sent as-is.
                        if (!TextUtils.isEmpty(password)) {
                            password = PwdKeyUtil.getInstanse().decrypt(password);
                        }
                        shopperParams.put("password", password);
                        shopperParams.put("shopperId", configXml.getShopperId());
                        shopperParams.put("machineId", configXml.getMachineId());
                        loginParams.put("username", cloudLoginMessage.getUsername());
                        if (!TextUtils.isEmpty(configXml.getUserPwd())) {
                            loginParams.put("password", PwdKeyUtil.getInstanse().decrypt(configXml.getUserPwd()));
                        }
                        loginParams.put("machineId", configXml.getMachineId());
                        loginParams.put("shopperId", cloudLoginMessage.getShopperId());
                        return cloudLoginMessage;
                    }
                })
                .flatMap(new Func1<CloudLoginMessage, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(CloudLoginMessage cloudLoginMessage) {
                        // For key "2" the user is built locally from the login message and no
                        // network call is made. An existing user for another shop is overwritten
                        // in place. A user for the same shop is returned unchanged.
                        if ("2".equals(configXml.getKey())) {
                            UserInfo userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                            if (userInfo != null && !String.valueOf(userInfo.getId())
                                    .equals(cloudLoginMessage.getShopperId())) {
                                userInfo.setUsername(cloudLoginMessage.getUsername());
                                // Integer.valueOf throws NumberFormatException on a non-numeric
                                // shopper id, and the step then ends in onFailure.
                                userInfo.setId(Integer.valueOf(cloudLoginMessage.getShopperId()));
                                userInfo.setIndex1(0);
                                userInfo.setIndex2(0);
                                userInfo.setNick(cloudLoginMessage.getNick());
                                userInfo.setAddress(cloudLoginMessage.getAddress());
                                // An empty password is set on purpose, so the MD5 step below
                                // leaves it empty.
                                userInfo.setPassword("");
                            } else if (userInfo == null) {
                                userInfo = new UserInfo();
                                userInfo.setUsername(cloudLoginMessage.getUsername());
                                userInfo.setId(Integer.valueOf(cloudLoginMessage.getShopperId()));
                                userInfo.setIndex1(0);
                                userInfo.setIndex2(0);
                                userInfo.setNick(cloudLoginMessage.getNick());
                                userInfo.setAddress(cloudLoginMessage.getAddress());
                                userInfo.setPassword("");
                            }
                            return Observable.just(userInfo);
                        } else {
                            return model.syncUserInfo(shopperParams);
                        }


                    }
                })
                .map(new Func1<UserInfo, UserInfo>() {
                    @Override
                    public UserInfo call(UserInfo userInfo) {
                        // A null user leaves the stored users untouched. Otherwise every stored
                        // user is replaced by this one.
                        if (userInfo == null) {
                            return null;
                        }
                        IManager.ManagerFactory.getService(UserInfoBiz.class).deleteAllUserInfo();
                        if (!TextUtils.isEmpty(userInfo.getPassword())) {
                            // Only the MD5 hash of a non-empty password is persisted, never the
                            // plain text.
                            userInfo.setPassword(MD5.md5crypt(userInfo.getPassword()));
                        }
                        IManager.ManagerFactory.getService(UserInfoBiz.class).saveUserInfo(userInfo);
                        return userInfo;
                    }
                }), new RxSubscriber<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo user) {
                syncStateMessage("success", "UserInfo");
                // A user sync failure stops here, and the goods chain does not start.
                syncGoods(false);
            }

            @Override
            protected void onFailure(String msg) {
                view.updateStatus(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });


    }


    /**
     * The parameter shadows the field of the same name. The parameter is the data category code,
     * and this.type is where the sync was started from.
     */
    private boolean isSyncData(int type) {
        // Type 1 always syncs everything, whatever the syncAll flag or the selected list say.
        boolean isSync = syncAll || this.type == 1;
        if (!isSync) {
            if (syncDataInfosSelect != null && syncDataInfosSelect.contains(type)) {
                isSync = true;
            }
        }
        return isSync;
    }


    /**
     * 添加/修改同步数据
     */
    public void sycnDataInfo(int dataType, String dataName, String dataTypeName, String tag, String declare, boolean state) {
        // The record for each data name is created or updated in place, keyed by dataName. Any
        // exception is swallowed so that bookkeeping never breaks the sync chain.
        try {
            // Every outcome is logged under the "同步异常#" prefix, including successful ones.
            NorlaRixLogger.getLogger().logService("同步异常#" + tag, declare);
            SyncDataInfo syncDataInfo = IManager.ManagerFactory.getService(SyncDataInfoBiz.class).querySyncDataByDataName(dataName);
            if (syncDataInfo == null) {
                syncDataInfo = new SyncDataInfo();
            }
            syncDataInfo.setDataType(dataType);
            syncDataInfo.setDataTypeName(dataTypeName);
            syncDataInfo.setDataName(dataName);
            syncDataInfo.setSyncFailMsg(declare);
            syncDataInfo.setTag(tag);
            syncDataInfo.setSyncState(state);
            syncDataInfo.setLastSyncTime(System.currentTimeMillis());
            IManager.ManagerFactory.getService(SyncDataInfoBiz.class).updateSyncData(syncDataInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步商品
     */
    public void syncGoods(boolean isAlone) {

        if (isSyncData(3)) {
            addSubscription(ServiceFactory.findApiService(SyncApiService.class).syncGoods(loginParams)
                            .map(new Func1<List<CurrentPromotion>, List<CurrentPromotion>>() {
                                @Override
                                public List<CurrentPromotion> call(List<CurrentPromotion> body) {
                                    // The local promotions are cleared before the response is
                                    // checked, so an empty response leaves no goods stored.
                                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).deleteAllCurrentPromotion();
                                    if (DataUtil.isEmpty(body)) {
                                        return body;
                                    }
                                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveCurrentPromotion(body);
                                    return body;
                                }
                            }),
                    new RxSubscriber<List<CurrentPromotion>>() {
                @Override
                protected void onSuccess(List<CurrentPromotion> body) {
                    syncStateMessage("success", "CurrentPromotion");
                    String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    // Category 3 groups goods, locked goods and hot goods under one data type.
                    sycnDataInfo(3, goods, dataTypeName, "CurrentPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "CurrentPromotion");
                    String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(goods);
                    sycnDataInfo(3, goods, dataTypeName, "CurrentPromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        queryGoodsLock(isAlone);
                    }
                }
            });
        } else {
            syncStateMessage("success", "CurrentPromotion");
            syncData("");
            // The skip branch forwards isAlone unchanged, while the normal branch advances only
            // when isAlone is false.
            queryGoodsLock(isAlone);
        }
    }

    /**
     * 同步锁住的商品
     *
     * @param isAlone 是否独立刷新该页面的数据
     */
    private void queryGoodsLock(boolean isAlone) {
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            // Locked goods use the shop id from the shopper detail, not the login params. This
            // needs a Gson converter under the "syncLockFood" service key.
            params.put("shopId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            params.put("type", 2);
            addSubscription(ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "syncLockFood").syncLockFood(params)
                            .map(new Func1<HttpResult<List<GoodsLockEty>>, HttpResult<List<GoodsLockEty>>>() {
                                @Override
                                public HttpResult<List<GoodsLockEty>> call(HttpResult<List<GoodsLockEty>> body) {
                                    // The stored locks are cleared before the response is checked.
                                    // A null or unsuccessful result therefore leaves no locks, yet
                                    // onSuccess still reports success.
                                    IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteAllGoodsLock();
                                    if (body == null) {
                                        return body;
                                    }
                                    if (!body.isSuccess()) {
                                        return body;
                                    }
                                    IManager.ManagerFactory.getService(GoodsLockBiz.class).batchSaveGoodsLock(body.getData());
                                    return body;
                                }
                            }),
                    new RxSubscriber<HttpResult<List<GoodsLockEty>>>() {
                        @Override
                        protected void onSuccess(HttpResult<List<GoodsLockEty>> body) {
                            syncStateMessage("success", "GoodsLock");
                            String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods_lock);
                            String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, goods, dataTypeName, "GoodsLock", "success", true);
                        }

                        @Override
                        protected void onFailure(String msg) {
                            syncStateMessage("failure", "GoodsLock");
                            String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods_lock);
                            String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(goods);
                            sycnDataInfo(3, goods, dataTypeName, "GoodsLock", msg, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                getHotGoods(isAlone);
                            }
                        }
                    });
        } else {
            syncStateMessage("success", "GoodsLock");
            syncData("");
            getHotGoods(isAlone);
        }
    }

    /**
     * 获取热卖商品
     */
    private void getHotGoods(boolean isAlone) {
        if (isSyncData(3)) {
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            addSubscription(model.getHotGoods(shopperId)
                    .map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            // Hot goods only flag promotions that are already stored, so this step
                            // depends on the goods step having saved them first.
                            List<HotGoodsBean.DataEntity> hotGoodsBeen = HotGoodsBean.getInstance().jsonParseHotGoodsBean(s);
                            if (hotGoodsBeen == null) {
                                return true;
                            }
                            List<CurrentPromotion> currentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class)
                                    .getAllCurrentPromotion();
                            if (currentPromotionList == null) {
                                return true;
                            }
                            for (HotGoodsBean.DataEntity hotGoodsBean : hotGoodsBeen) {
                                for (CurrentPromotion currentPromotion : currentPromotionList) {
                                    if (hotGoodsBean.getId() == currentPromotion.getId().longValue()
                                            && currentPromotion.getId().longValue() != 0L) {
                                        currentPromotion.setIs_hot_goods(true);
                                    }
                                }
                            }
                            // All stored promotions are written back, whether or not any of them
                            // matched a hot-goods entry.
                            IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotionList);
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success", "HOT_GOODS");
                    String hotGoods = BaseApp.getInstance().getString(R.string.string_data_sync_hot_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, hotGoods, dataTypeName, "HOT_GOODS", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    // A hot-goods failure is not added to the failure list, and it is recorded
                    // with state true, so it never shows as a failed sync.
                    String hotGoods = BaseApp.getInstance().getString(R.string.string_data_sync_hot_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, hotGoods, dataTypeName, "HOT_GOODS", msg, true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        getGoodsCookingDetails();
                    }
                }
            });
        } else {
            syncStateMessage("success", "HOT_GOODS");
            syncData("");
            getGoodsCookingDetails();
        }
    }

}
