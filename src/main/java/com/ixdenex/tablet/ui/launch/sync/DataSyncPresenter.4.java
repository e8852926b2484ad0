package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.ixdenex.base.bean.BonusPromotionEntity;
import com.ixdenex.base.bean.GoodsPrivatePropResult;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.GoodsPrivatePropBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.RuleListEntityBiz;
import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.PayModeEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.RuleListEntity;
import calsavel.bean.SystemGoods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel> implements DataSyncContract.IPresenter {

    private Map<String,Object> loginParams = new HashMap<>();

    /**
     * Each sync step runs one request, replaces its local table, reports its state, and, unless
     * isAlone is true, starts the next step when it completes. The full chain is goods private
     * props, system goods, shopper rules, promotion rules, promotion goods, pay mode, then table
     * sync.
     */
    public void syncGoodsPrivateProp(final boolean isAlone){

        // When this data type is not enabled for sync, the step is still reported as a success and
        // the chain moves on, so a disabled step never stops the later ones.
        if(!isSyncData(4)){
            syncStateMessage("success", "GoodsProprty");
            syncData("");
            // A skipped step always continues the chain, even when isAlone is true, unlike the
            // onCompleted path below.
            syncSystemGoods(false);
            return;
        }

        Observable<GoodsPrivatePropResult> observable = model.syncGoodsProprty(BaseApp.getInstance().shopper_id
                , BaseApp.getInstance().getConfigXml().getMachineId());
        observable = observable.map(new rx.functions.Func1<GoodsPrivatePropResult, GoodsPrivatePropResult>() {

            @Override
            public GoodsPrivatePropResult call(GoodsPrivatePropResult result) {
                // The stored props are deleted before the null or empty check, so an empty server
                // reply leaves the table empty instead of keeping old rows. This runs inside map,
                // so a database error here goes to onFailure.
                IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).dellAllGoodsPrivateProp();
                if(result.getGoodsPropList() != null && result.getGoodsPropList().size() != 0){
                    IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).batchSaveGoodsPrivateProp(result.getGoodsPropList());
                }
                return result;
            }
        });

        addSubscription(observable, new RxSubscriber<GoodsPrivatePropResult>() {
            @Override
            protected void onSuccess(GoodsPrivatePropResult result) {
                syncStateMessage("success", "GoodsProprty");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_prop_bind);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);

                syncData("");
                sycnDataInfo(4, message, typeMsg, "GoodsProprty","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "GoodsProprty");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_prop_bind);
                // The failure path uses the goods type label while the success path uses the prop
                // type label.
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData(message);
                sycnDataInfo(4, message, typeMsg, "GoodsProprty", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                // When isAlone is true only this step runs, for a single re-sync of one data type.
                if(!isAlone){
                    syncSystemGoods(false);
                }
            }
        });
    }

    public void syncSystemGoods(final boolean isAlone) {
        // System goods use the same sync switch as goods private props, so both steps are skipped
        // or both run together.
        if (!isSyncData(4)) {
            syncStateMessage("success", "SystemGoods");
            syncData("");
            syncShopperRule(false);
            return;
        }

        Observable<HttpResult<List<SystemGoods>>> observable = ServiceFactory
                .findApiService(SyncApiService.class, GsonConverterFactory.create(), "queryServiceGoods")
                .syncSystemGoods();
        // This response has no result-code check, so any HttpResult that parses clears and
        // rewrites the system goods table.
        observable = observable.map(result -> {
            IManager.ManagerFactory.getService(SystemGoodsBiz.class).deleteAllSystemGoods();
            if(result.getData() != null && result.getData().size() != 0){
                IManager.ManagerFactory.getService(SystemGoodsBiz.class).batchSaveSystemGoods(result.getData());
            }
            return result;
        });

        addSubscription(observable, new RxSubscriber<HttpResult<List<SystemGoods>>>() {
            @Override
            protected void onSuccess(HttpResult<List<SystemGoods>> result) {
                syncStateMessage("success", "SystemGoods");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_system_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData("");
                sycnDataInfo(3, message, typeMsg, "SystemGoods","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "SystemGoods");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_system_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData(message);
                sycnDataInfo(3, message, typeMsg, "SystemGoods", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncShopperRule(false);
                }
            }
        });
    }

    public void syncShopperRule(final boolean isAlone) {
        // Shopper rules, promotion rules and promotion goods all use sync switch 10, so they are
        // skipped or run as a group.
        if (!isSyncData(10)) {
            syncStateMessage("success", "RuleListEntity");
            syncData("");
            syncPromotionRule(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<RuleListEntity>> observable = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "queryMerchantPreferenceRules")
                .syncShopperRule(params).map(result -> {
            // A code other than "10000" is thrown before the delete, so a rejected response keeps
            // the rules already stored and is reported through onFailure.
            if (!TextUtils.equals(result.getCode(), "10000")) {
                throw new ApiException("");
            }

            IManager.ManagerFactory.getService(RuleListEntityBiz.class).deleteAllRuleListEntity();
            if(result.getData() != null && result.getData().size() != 0){
                IManager.ManagerFactory.getService(RuleListEntityBiz.class).batchSaveRuleListEntity(result.getData());
            }
            return result.getData();

        });

        addSubscription(observable, new RxSubscriber<List<RuleListEntity>>() {
            @Override
            protected void onSuccess(List<RuleListEntity> rules) {
                syncStateMessage("success", "RuleListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_rule_shopper_time);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "RuleListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "RuleListEntity");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_rule_shopper_time);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "RuleListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // This if has no braces and guards only the next statement.
                if (!isAlone)
                    syncPromotionRule(false);
            }
        });
    }

    public void syncPromotionRule(final boolean isAlone) {
        if (!isSyncData(10)) {
            syncStateMessage("success", "PropListEntity");
            syncData("");
            syncPromotionGoods(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<PropListEntity>> observable = ServiceFactory.findApiService(SyncApiService.class,
                GsonConverterFactory.create(), "queryPromotions")
                .syncPromotionRule(params)
                .map(new rx.functions.Func1<HttpResult<List<PropListEntity>>, List<PropListEntity>>() {
            @Override
            public List<PropListEntity> call(HttpResult<List<PropListEntity>> result) {
                // A null result or a code other than "10000" throws before any deletion, so the
                // stored promotions stay as they were.
                if (result == null || !TextUtils.equals(result.getCode(), "10000")) {
                    throw new ApiException("");
                }

                List<PropListEntity> regularLists = new ArrayList<>();
                List<PropListEntity> propListEntities = result.getData();

                // The delete runs before the empty check, so an empty list from the server clears
                // all stored promotions and returns an empty list.
                IManager.ManagerFactory.getService(PropListEntityBiz.class).deleteAllPropList();

                if (DataUtil.isEmpty(propListEntities)) {
                    return regularLists;
                }

                // keep only promotions for distribution channels 0 and 1
                for (PropListEntity propListEntity : propListEntities) {
                    if (propListEntity.getIntDistributionChannel() == 0
                            || propListEntity.getIntDistributionChannel() == 1) {
                        regularLists.add(propListEntity);
                    }
                }

                IManager.ManagerFactory.getService(PropListEntityBiz.class).batchSavePropList(regularLists);
                return regularLists;
            }
        });

        addSubscription(observable, new RxSubscriber<List<PropListEntity>>() {
            @Override
            protected void onSuccess(List<PropListEntity> propListEntities) {
                syncStateMessage("success", "PropListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_rule);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "PropListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "PropListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_rule);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "PropListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncPromotionGoods(false);
                }
            }
        });
    }

    public void syncPromotionGoods(final boolean isAlone) {
        if (!isSyncData(10)) {
            syncStateMessage("success", "GoodsListEntity");
            syncData("");
            syncPayMode(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<GoodsListEntity>> observable = model.syncPromotionGoods(params)
                .map(new rx.functions.Func1<BonusPromotionEntity, List<GoodsListEntity>>() {
            @Override
            public List<GoodsListEntity> call(BonusPromotionEntity bonusPromotionEntity) {
                // The code is checked before the delete in the next map, so a rejected reply keeps
                // the stored promotion goods; a valid empty reply clears them.
                if (bonusPromotionEntity == null || !"10000".equals(bonusPromotionEntity.getCode())) {
                    throw new ApiException("");
                }

                List<GoodsListEntity> goodsLists = new ArrayList<>();
                if (bonusPromotionEntity.getData() == null || bonusPromotionEntity.getData().size() == 0) {
                    return goodsLists;
                }

                // Each server record is copied field by field into a GoodsListEntity. Ids go
                // through a long cast, so a sizeId of 12 is stored as 12L.
                for (BonusPromotionEntity.DataBean dataBean : bonusPromotionEntity.getData()) {
                    GoodsListEntity goodsEntity = new GoodsListEntity();
                    goodsEntity.setSid((long) dataBean.getSizeId());
                    goodsEntity.setBack_price(dataBean.getBackPrice());
                    goodsEntity.setIsExclude(dataBean.getIsExclude());
                    goodsEntity.setPromotionType(dataBean.getPromotionType());
                    goodsEntity.setPromotionLevel(dataBean.getPromotionLevel());
                    goodsEntity.setGid((long) dataBean.getGoodsId());
                    goodsEntity.setRelType(dataBean.getRelType());
                    goodsEntity.setPromotionDesc(dataBean.getPromotionDesc());
                    goodsEntity.setPromotion_id(dataBean.getPromotionId());
                    goodsEntity.setIsAutoLow(dataBean.getIsAutoLow());
                    goodsEntity.setPromotionModel(dataBean.getPromotionModel());
                    goodsEntity.setIsCustomX(dataBean.getIsCustomX());
                    goodsEntity.setPromotionName(dataBean.getPromotionName());
                    goodsEntity.setPromotionY(dataBean.getPromotionY());
                    goodsEntity.setPromotionZ(dataBean.getPromotionZ());
                    // Promotionx and PromotionX are separate fields on both classes and are copied
                    // one to one.
                    goodsEntity.setPromotionx(dataBean.getPromotionx());
                    goodsEntity.setPromotionX(dataBean.getPromotionX());
                    goodsEntity.setRuleName(dataBean.getRuleName());
                    goodsEntity.setDiscountType(dataBean.getDiscountType());
                    goodsEntity.setId((long) dataBean.getId());
                    goodsEntity.setPromotionA(dataBean.getPromotionA());
                    goodsEntity.setRuleId(dataBean.getRuleId());
                    goodsEntity.setCategoryId(dataBean.getCategoryId());
                    goodsEntity.setPromotionGoodsType(dataBean.getPromotionGoodsType());
                    goodsLists.add(goodsEntity);
                }
                return goodsLists;
            }
        }).map(new rx.functions.Func1<List<GoodsListEntity>, List<GoodsListEntity>>() {

            @Override
            public List<GoodsListEntity> call(List<GoodsListEntity> goodsListEntities) {
                // The delete runs first in its own map step, so an empty list clears the table and
                // nothing is saved.
                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).deleteAllGoodsListEntity();
                if(DataUtil.isEmpty(goodsListEntities))
                    return goodsListEntities;

                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).batchSaveGoodsList(goodsListEntities);
                return goodsListEntities;
            }
        });

        addSubscription(observable, new RxSubscriber<List<GoodsListEntity>>() {
            @Override
            protected void onSuccess(List<GoodsListEntity> goodsListEntities) {
                syncStateMessage("success", "GoodsListEntity");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "GoodsListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "GoodsListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "GoodsListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncPayMode(false);
                }
            }
        });
    }

    /**
     * 支付方式
     */
    public void syncPayMode(final boolean isAlone) {
        if (!isSyncData(5)) {
            syncStateMessage("success", "PayMode");
            syncData("");
            syncTable(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // storeId comes from loginParams, which this class creates empty and never fills, so the
        // value sent is whatever some other code has put under "shopperId", or null.
        params.put("storeId", loginParams.get("shopperId"));
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());

        Observable<List<PayModeEty>> observable = model.syncPayMode(params).map(payMode -> {
            // Unlike the other steps, the server message is passed to ApiException here and may
            // reach onFailure as the error text. A null getCode also fails this check.
            if (!"10000".equals(payMode.getCode())) {
                throw new ApiException(payMode.getMsg());
            }
            return payMode.getData();
        });

        // keep the locally configured display state and cashier position of each pay mode
        observable = observable.map(payModeEties -> {
            List<PayModeEty> localPermoList = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
            IManager.ManagerFactory.getService(PayModeBiz.class).deleteAllPayMode();

            // An empty or null server list leaves the pay-mode table empty, and the local settings
            // are not restored because there is nothing to merge them into.
            if(DataUtil.isEmpty(payModeEties)){
                return payModeEties;
            }

            IManager.ManagerFactory.getService(PayModeBiz.class).batchSavePayMode(payModeEties);


            if(DataUtil.isEmpty(localPermoList)){
                return payModeEties;
            }

            List<PayModeEty> promoList = new ArrayList<>();
            // Only pay codes that still exist on the server after the fresh save get their local
            // showState and cashierPosition back; a locally known code the server no longer
            // returns is dropped, and a new server code keeps the server values.
            for(Iterator<PayModeEty> iterator = localPermoList.iterator(); iterator.hasNext();){
                PayModeEty tempEty = iterator.next();
                PayModeEty tempPayModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(tempEty.getPay_code());
                if(tempPayModeEty != null){
                    tempPayModeEty.setShowState(tempEty.getShowState());
                    tempPayModeEty.setCashierPosition(tempEty.getCashierPosition());

                    promoList.add(tempPayModeEty);
                }

            }

            // The merged rows are written back over the rows just saved, so for each matching pay
            // code the stored row holds the server fields plus the local display state and
            // position.
            IManager.ManagerFactory.getService(PayModeBiz.class).batchSaveOrUpdatePayMode(promoList);

            return payModeEties;
        });

        addSubscription(observable, new RxSubscriber<List<PayModeEty>>() {
            @Override
            protected void onSuccess(List<PayModeEty> payModeEties) {
                syncStateMessage("success", "PayMode");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);
                // The pay-mode step uses the same string for the message and the type label.
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);

                syncData("");
                sycnDataInfo(5, message, typeMsg, "PayMode","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "PayMode");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);

                syncData(message);
                sycnDataInfo(5, message, typeMsg, "PayMode", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncTable(false);
                }
            }
        });
    }

}
