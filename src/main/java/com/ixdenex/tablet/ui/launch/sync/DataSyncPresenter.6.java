package com.ixdenex.tablet.ui.launch.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.gooddefault.GoodDefault;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.encrypt.DesUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodDefaultRequireBiz;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.RuleListEntityBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodDefaultRequire;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.MQTTConfigEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.RuleListEntity;
import calsavel.bean.SizePromotion;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import yhbc.aliyun.lmq.LmqCfgNew;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel>
        implements DataSyncContract.IPresenter{
    private int type;
    private Map<String,Object> loginParams = new HashMap<>();

    public void findServiceConfig(final boolean isAlone){
        if(isSyncData(1)){
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
            paramsMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            addSubscription(ServiceFactory
                            .findApiService(SyncApiService.class, GsonConverterFactory.create(),"findServiceConfig")
                            .findServiceConfig(paramsMap)
                            .map(new Func1<HttpResult<MQTTConfigEty>, Boolean>() {
                                @Override
                                public Boolean call(HttpResult<MQTTConfigEty> result) {
                                    try {
                                        MQTTConfigEty config = result.getData();
                                        String data = DesUtil.decrypt(config.getMqtt());
                                        JSONObject mObject = JSONObject.parseObject(data);
                                        data = mObject.getString("mqtt_config");
                                        LmqCfgNew lcv = JSON.parseObject(data,LmqCfgNew.class);
                                        SpUtil.putString("instanceId",lcv.getInstanceId());
                                        SpUtil.putString("endPoint",lcv.getEndPoint());
                                        SpUtil.putInt("port",lcv.getPort());
                                        SpUtil.putString("accessKey",lcv.getAccessKey());
                                        SpUtil.putString("secretKey",lcv.getSecretKey());
                                        SpUtil.putString("groupId",lcv.getGroupId());
                                        SpUtil.putString("parentTopic",lcv.getParentTopic());
                                        SpUtil.putInt("qosLevel",lcv.getQosLevel());
                                    } catch (Exception e) {
                                        throw new ApiException("");
                                    }
                                    return true;
                                }
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success","findServiceConfig");

                            String syncName = BaseApp.getInstance().getString(R.string.text_mqtt_config);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1,syncName,syncType,"findServiceConfig"
                                    ,"success",true);
                        }
                        @Override
                        protected void onFailure(String message) {
                            String syncName = BaseApp.getInstance().getString(R.string.text_mqtt_config);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            sycnDataInfo(1,syncName,syncType,"findServiceConfig"
                                    ,message,true);
                        }
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if(!isAlone){
                                disposeDiscountsGoods(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","findServiceConfig");
            syncData("");
            disposeDiscountsGoods(false);
        }
    }

    public void disposeDiscountsGoods(final boolean isAlone){
        if(isSyncData(3)) {
            view.updateView(3);

            addSubscription(Observable.just(true)
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            String week = DateUtils.getWeekOfDate(new Date());
                            List<RuleListEntity> rList = IManager.ManagerFactory.getService(RuleListEntityBiz.class).findAllRuleListEntity();
                            if (rList == null) {
                                return true;
                            }
                            // stops at the first rule that does not apply to today
                            for (int i = 0; i < rList.size() && rList.get(i).getWeeklys().contains(week); i++) {
                                List<PropListEntity> pList = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntityByRuleId(rList.get(i).getId());
                                if (pList != null) {
                                    for (int j = 0; j < pList.size(); j++) {
                                        PropListEntity p = pList.get(j);
                                        GoodsListEntity g = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListEntityByPromotionId(p.getId());
                                        if (g != null) {
                                            g.setPromotion_id(0);
                                            IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(g);
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                    })
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            boolean delete = false;
                            List<GoodsListEntity> gList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findAllGoodsListEntity();
                            if(gList == null){
                                return true;
                            }
                            // for goods sharing a size, keep only the higher-level promotion
                            for (int i = 0; i < gList.size(); i++) {
                                for (int j = i+1; j < gList.size(); j++) {
                                    if (Objects.equals(gList.get(i).getSid(), gList.get(j).getSid())) {
                                        delete = true;
                                        PropListEntity pListA =  IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(gList.get(i).getPromotion_id());
                                        if(pListA != null){
                                            PropListEntity pListB =  IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(gList.get(j).getPromotion_id());
                                            if(pListB != null){
                                                if(pListA.getPromotionLevel() > pListB.getPromotionLevel()){
                                                    if(gList.get(i).getPromotion_id() != 0){
                                                        gList.get(j).setPromotion_id(0);
                                                        IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(gList.get(j));
                                                    }
                                                }else{
                                                    if(gList.get(j).getPromotion_id() != 0){
                                                        gList.get(i).setPromotion_id(0);
                                                        IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(gList.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if(delete)
                                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).deleteGoodsListEntityByPromotionId(0);
                            return true;
                        }
                    })
                    ,
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "GoodsListEntity");
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "GoodsListEntity");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                syncDefaultRequireGood(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success", "GoodDefaultRequire");
            syncData("");
            syncDefaultRequireGood(false);
        }
    }

    public void syncDefaultRequireGood(boolean isAlone) {
        if (isSyncData(3)) {
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            String str = AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode;
            String sign = MD5.md5crypt(str);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("shopperId", shopperId);
            paramsMap.put("sign", sign);
            addSubscription(model.syncDefaultRequireGoods(paramsMap),
                    new RxSubscriber<GoodDefault>() {
                        @Override
                        protected void onSuccess(final GoodDefault result) {
                            IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class).deleteAllGoodDefaultRequire();
                            if (result.mItemList != null && result.mItemList.size() > 0) {
                                final List<GoodDefaultRequire> gList = new ArrayList<>();
                                try {
                                    Observable.just(1)
                                            .map(new Func1<Integer, List<GoodDefaultRequire>>() {
                                                @Override
                                                public List<GoodDefaultRequire> call(Integer integer) {
                                                    for (int i = 0; i < result.mItemList.size(); i++) {
                                                        GoodDefaultRequire g = new GoodDefaultRequire();
                                                        g.setId(null);
                                                        g.setCategoryId(result.mItemList.get(i).categoryId);
                                                        g.setCategoryName(result.mItemList.get(i).categoryName);
                                                        g.setGoodsId(result.mItemList.get(i).goodsId);
                                                        g.setGoodsName(result.mItemList.get(i).goodsName);
                                                        g.setSizeId(result.mItemList.get(i).sizeId);
                                                        g.setType(result.mItemList.get(i).type);
                                                        g.setPrice(result.mItemList.get(i).price);
                                                        g.setIs_related_person(result.mItemList.get(i).is_related_person);
                                                        g.setDefault_add(result.mItemList.get(i).default_add);
                                                        g.setUid(result.mItemList.get(i).uid);
                                                        g.setDiningName(result.mItemList.get(i).diningName);
                                                        g.setBind_type(result.mItemList.get(i).bind_type);
                                                        g.setSellOutType(result.mItemList.get(i).sellOutType);
                                                        g.setStatus(result.mItemList.get(i).status);
                                                        g.setIsValid(result.mItemList.get(i).isValid);
                                                        gList.add(i, g);
                                                    }
                                                    return gList;
                                                }
                                            }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<List<GoodDefaultRequire>>() {
                                                @Override
                                                public void call(List<GoodDefaultRequire> goodDefaultRequires) {
                                                    try {
                                                        IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class).saveAllGoodDefaultRequire(goodDefaultRequires);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            syncStateMessage("success","GoodDefaultRequire");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_goodDefaultRequire);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, syncName, syncType, "GoodDefaultRequire"
                                    , "success", true);
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "GoodDefaultRequire");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_goodDefaultRequire);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(syncName);
                            sycnDataInfo(3, syncName, syncType, "GoodDefaultRequire"
                                    , message, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                syncBarCounter(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","GoodDefaultRequire");
            syncData("");
            syncBarCounter(false);
        }
    }

    public void syncBarCounter(boolean isAlone){
        if(isSyncData(2)) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("storeId", loginParams.get("shopperId"));
            paramsMap.put("machineId", loginParams.get("machineId"));
            addSubscription(ServiceFactory
                            .findApiService(SyncApiService.class, GsonConverterFactory.create(),"getBarCounter")
                            .getBarCounter(paramsMap)
                            .map(result -> {
                                if(!result.isSuccess())
                                    throw new ApiException(result.getMsg());
                                if(result.getData() != null)
                                    IManager.ManagerFactory.getService(InvoicingBiz.class).syncBarCounter(result.getData().getBarCounter());
                                return true;
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "BarCounter");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_BarCounter);
                            String syncType = BaseApp.getInstance().getString(R.string.text_table_relevant);
                            syncData("");
                            sycnDataInfo(2, syncName, syncType, "BarCounter", "success", true);
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "BarCounter");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_BarCounter);
                            String syncType = BaseApp.getInstance().getString(R.string.text_table_relevant);
                            syncData(syncName);
                            sycnDataInfo(2, syncName, syncType, "BarCounter", message, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                disposePrice(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","BarCounter");
            syncData("");
            disposePrice(false);
        }
    }


    public void disposePrice(boolean isAlone) {
        if (isSyncData(3) || isSyncData(10)) {
            addSubscription(Observable.just(true)
                            .map(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean aBoolean) {
                                    List<GoodsListEntity> gList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findAllGoodsListEntity();
                                    if (gList != null) {
                                        for (int i = 0; i < gList.size(); i++) {
                                            GoodsListEntity g = gList.get(i);
                                            long gid = g.getGid();
                                            int type = -1;
                                            PropListEntity pListCurrent = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(g.getPromotion_id());
                                            if (pListCurrent != null) {
                                                type = pListCurrent.getPromotionType();
                                            }
                                            if (type == 1) {
                                                g.setBack_price(DoubleUtil.maybe(NumberUtil.parseDouble(pListCurrent.getPromotionX())));
                                                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).updateGoodsListEntity(g);

                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            } else if (type == 2) {
                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    g.setBack_price(DoubleUtil.maybe(_sp.getPrice() * NumberUtil.parseDouble(pListCurrent.getPromotionX()) * 0.1));
                                                    IManager.ManagerFactory.getService(GoodsListEntityBiz.class).updateGoodsListEntity(g);

                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            } else if (type == 3) {
                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            }
                                        }
                                    }

                                    return true;
                                }
                            })
                            .map(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean aBoolean) {
                                    List<CurrentPromotion> cList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotion(BaseApp.getInstance().getConfigXml().getMachineId());
                                    if (cList != null) {
                                        for (int i = 0; i < cList.size(); i++) {
                                            CurrentPromotion c = cList.get(i);
                                            double price;
                                            long gid = c.getId();
                                            if (gid != 0) {
                                                SizePromotion sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findFirstSizePromotionByGoodsId(gid);
                                                if (sp != null) {
                                                    price = sp.getPrice();
                                                    c.setSid(sp.getId());
                                                    c.setPrice(price);
                                                }
                                            }
                                            IManager.ManagerFactory.getService(CurrentPromotionBiz.class).updateCurrentPromotion(c);
                                        }
                                    } else {
                                        return false;
                                    }
                                    return true;
                                }
                            })
                    ,
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "disposePrice");
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "disposePrice");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                queryGroupGoods(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success", "disposePrice");
            syncData("");
            queryGroupGoods(false);
        }
    }
}
