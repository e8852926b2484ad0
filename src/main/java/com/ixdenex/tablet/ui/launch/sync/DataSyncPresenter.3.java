package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.GoodsPropClass;
import com.ixdenex.base.bean.GoodsPropType;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.PromotionDetailEntity;
import com.ixdenex.base.bean.RechargeRuleList;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.ListingPromotionBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;
import com.ixdenex.base.storage.bizdao.PropCategroesBiz;
import com.ixdenex.base.storage.bizdao.PropTypeBiz;
import com.ixdenex.base.storage.bizdao.RechargeRuleBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.memberapi.MemberConsumeService;
import com.ixdenex.memberapi.MemberUnRegisterService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.ListingPromotion;
import calsavel.bean.PackageGoods;
import calsavel.bean.PhysicalCardLevel;
import calsavel.bean.PropCategroes;
import calsavel.bean.PropType;
import calsavel.bean.RechargeRule;
import calsavel.bean.ShopDevice;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Func1;

/**
 * @Description 同步数据逻辑控制层
 */
public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel> implements DataSyncContract.IPresenter {
    /**
     * Shop-level parameters shared by the promotion steps. Any key put here, such as version,
     * stays for later requests.
     */
    private Map<String, Object> shopperParams = new HashMap<>(); //店铺id参数
    /**
     * Login parameters for the package, machine and listing requests.
     */
    private Map<String, Object> loginParams = new HashMap<>();//登录参数
    private int type;

    //同步套餐商品
    public void syncGoodsPackage(boolean isAlone) {
        if (isSyncData(3)) {
            // isSyncData takes a category number; this step uses 3. When it returns false, the
            // else branch reports success without a request and moves on.
            addSubscription(model.syncGoodsPackage(loginParams).map(packageGoodsList -> {
                // The clear runs before the null/empty check, so a successful reply with no
                // packages removes all stored package goods.
                IManager.ManagerFactory.getService(PackageGoodsBiz.class).deleteAllPackageGoods();
                if (null == packageGoodsList || packageGoodsList.size() == 0) {
                    return packageGoodsList;
                }
                IManager.ManagerFactory.getService(PackageGoodsBiz.class).batchSavePackageGoods(packageGoodsList);
                return packageGoodsList;
            }), new RxSubscriber<List<PackageGoods>>() {
                @Override
                protected void onSuccess(List<PackageGoods> packageGoodsList) {
                    // On success, syncData gets "" and the log entry is marked true. On failure,
                    // syncData gets the step's display name and the error text is recorded with
                    // false.
                    syncStateMessage("success", PackageGoods.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.text_set_meal_goods);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, requestCode, typeName, PackageGoods.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", PackageGoods.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.text_set_meal_goods);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(requestCode);
                    sycnDataInfo(3, requestCode, typeName, PackageGoods.class.getSimpleName(), throwable, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // onCompleted runs on both success and failure, as the chain needs. The next
                    // step starts only when this is part of the full run.
                    if (!isAlone) {
                        syncGoodsProp(false);
                    }
                }
            });
        } else {
            //不需要同步
            syncStateMessage("success", PackageGoods.class.getSimpleName());
            syncData("");
            syncGoodsProp(false);
        }
    }

    //同步推广
    public void syncGoodsProp(boolean isAlone) {
        if (isSyncData(4)) {
            // This step sends a fixed version value with the shop parameters. shopperParams keeps
            // this entry afterwards, so later steps that reuse the map, such as promotion types
            // and classes, send it too.
            shopperParams.put("version", "20180203");
            addSubscription(model.syncGoodsProp(shopperParams).map(new Func1<PromotionDetailEntity, List<GoodsPropEty>>() {
                @Override
                public List<GoodsPropEty> call(PromotionDetailEntity promotionDetailEntity) {
                    // A false result_state is turned into an ApiException, so this step reaches
                    // onFailure instead of clearing the local table. With an empty message, the
                    // text shown comes from RxSubscriber's handling.
                    if (!NumberUtil.parseBoolean(promotionDetailEntity.getResult_state())) {
                        throw new ApiException("");
                    }
                    return promotionDetailEntity.getPromotion_list();
                }
            }).map(new Func1<List<GoodsPropEty>, List<GoodsPropEty>>() {
                @Override
                public List<GoodsPropEty> call(List<GoodsPropEty> goodsPropEties) {
                    // The delete runs before the empty check, so an empty or null list from the
                    // server leaves no local promotions. A successful but empty reply therefore
                    // wipes the table.
                    IManager.ManagerFactory.getService(GoodsPropBiz.class).deleteAllGoodsProp();
                    if (DataUtil.isEmpty(goodsPropEties)) {
                        return goodsPropEties;
                    }
                    IManager.ManagerFactory.getService(GoodsPropBiz.class).batchSaveGoodsProp(goodsPropEties);
                    return goodsPropEties;
                }
            }), new RxSubscriber<List<GoodsPropEty>>() {
                @Override
                protected void onSuccess(List<GoodsPropEty> goodsPropEtyList) {
                    syncStateMessage("success", "PromotionListEntity");
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    sycnDataInfo(4, requestCode, typeName, "PromotionListEntity", "success", true);
                }

                @Override
                protected void onFailure(String disposeMsg) {
                    syncStateMessage("failure", "PromotionListEntity");
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, "PromotionListEntity", disposeMsg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPropType(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "PromotionListEntity");
            syncData("");
            syncGoodsPropType(false);
        }
    }

    //推广类型表
    public void syncGoodsPropType(boolean isAlone) {
        // Promotion types check category 3, but their sycnDataInfo entries use category 4, the
        // same as the promotion step.
        if (isSyncData(3)) {
            addSubscription(model.syncGoodsPropType(shopperParams).map(new Func1<GoodsPropType, List<PropType>>() {
                @Override
                public List<PropType> call(GoodsPropType propType) {
                    // Same result_state check as the promotion step. A failed state stops the
                    // delete and save and reports failure.
                    if (!NumberUtil.parseBoolean(propType.getResult_state())) {
                        throw new ApiException("");
                    }
                    return propType.getPromotion_type_list();
                }
            }).map(new Func1<List<PropType>, List<PropType>>() {
                @Override
                public List<PropType> call(List<PropType> propTypeList) {
                    // The old types are cleared before the empty check, so an empty list leaves
                    // the table empty.
                    IManager.ManagerFactory.getService(PropTypeBiz.class).deleteAllPropType();
                    if (null == propTypeList || propTypeList.size() == 0) {
                        return propTypeList;
                    }
                    IManager.ManagerFactory.getService(PropTypeBiz.class).batchSavePropType(propTypeList);
                    return propTypeList;
                }
            }), new RxSubscriber<List<PropType>>() {
                @Override
                protected void onSuccess(List<PropType> propTypes) {
                    syncStateMessage("success", PropType.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_type);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    // Logged under category 4 and the promotion type name, which groups it with
                    // the other promotion tables.
                    sycnDataInfo(4, requestCode, typeName, PropType.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String disposeMsg) {
                    syncStateMessage("failure", PropType.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_type);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, PropType.class.getSimpleName(), disposeMsg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPropClass(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", PropType.class.getSimpleName());
            syncData("");
            syncGoodsPropClass(false);
        }
    }

    //推广分类表
    public void syncGoodsPropClass(boolean isAlone) {
        if (isSyncData(3)) {
            addSubscription(model.syncGoodsPropClass(shopperParams).map(new Func1<GoodsPropClass, List<PropCategroes>>() {
                @Override
                public List<PropCategroes> call(GoodsPropClass goodsPropClass) {
                    // A false result_state raises ApiException, so the existing classes are kept
                    // and the step reports failure.
                    if (!NumberUtil.parseBoolean(goodsPropClass.getResult_state())) {
                        throw new ApiException("");
                    }
                    return goodsPropClass.getPromotion_class_list();
                }
            }).map(new Func1<List<PropCategroes>, List<PropCategroes>>() {
                @Override
                public List<PropCategroes> call(List<PropCategroes> propCategroesList) {
                    // The clear runs first, so an empty list from the server leaves no promotion
                    // classes stored.
                    IManager.ManagerFactory.getService(PropCategroesBiz.class).deleteAllPropCategroes();
                    if (null == propCategroesList || propCategroesList.size() == 0) {
                        return propCategroesList;
                    }
                    IManager.ManagerFactory.getService(PropCategroesBiz.class).batchSavePropCategroes(propCategroesList);
                    return propCategroesList;
                }
            }), new RxSubscriber<List<PropCategroes>>() {
                @Override
                protected void onSuccess(List<PropCategroes> propCategroesList) {
                    syncStateMessage("success", PropCategroes.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_sort);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    sycnDataInfo(4, requestCode, typeName, PropCategroes.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", PropCategroes.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_sort);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, PropCategroes.class.getSimpleName(), msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncMachine(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", PropCategroes.class.getSimpleName());
            syncData("");
            syncMachine(false);
        }
    }

    //初始化机器
    public void syncMachine(boolean isAlone) {
        // The machine list is fetched straight through SyncApiService, not through the model. Its
        // success and failure report only the state message, and syncData and sycnDataInfo are not
        // called.
        if (isSyncData(1)) {
            //从网络拉取同步
            addSubscription(ServiceFactory.findApiService(SyncApiService.class).syncMachine(loginParams).map(shopDeviceList -> {
                // Devices are cleared first, so a null or empty reply leaves no devices saved.
                IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                if (shopDeviceList == null || shopDeviceList.size() == 0) {
                    return shopDeviceList;
                }
                IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(shopDeviceList);
                return shopDeviceList;
            }), new RxSubscriber<List<ShopDevice>>() {
                @Override
                protected void onSuccess(List<ShopDevice> shopDeviceList) {
                    syncStateMessage("success", "Machine");
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "Machine");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncListingPromotion(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "Machine");
            syncData("");
            syncListingPromotion(false);
        }
    }

    //同步挂牌推广
    public void syncListingPromotion(boolean isAlone) {
        // Listing promotions are not stored as a table. The lambda clears ListingPromotionBiz,
        // then copies each entry's mid onto the CurrentPromotion with the same gid. Only entries
        // whose mid, turned into a string, equals this device's machine id are copied. Entries
        // with no matching CurrentPromotion are dropped.
        if (isSyncData(3)) {
            addSubscription(
                    model.syncListingPromotion(loginParams).map(listingPromotionList -> {
                        IManager.ManagerFactory.getService(ListingPromotionBiz.class).deleteAllListingPromotion();
                        if (listingPromotionList == null || listingPromotionList.size() == 0) {
                            return listingPromotionList;
                        }
                        Iterator<ListingPromotion> it = listingPromotionList.iterator();
                        List<CurrentPromotion> lists = new ArrayList<>();
                        while (it.hasNext()) {
                            ListingPromotion temp = it.next();
                            CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(temp.getGid());
                            // Prepending "" makes the mid comparable as a string even when getMid
                            // returns a number. A null mid becomes "null" and matches no machine
                            // id that differs from that text.
                            if (null != currentPromotion && ("" + temp.getMid()).equals(BaseApp.getInstance().getConfigXml().getMachineId())) {
                                currentPromotion.setMid(temp.getMid());
                                lists.add(currentPromotion);
                            }
                        }
                        // This save runs even when no entry matched, so it may receive an empty
                        // list. CurrentPromotion rows that no entry matched keep their old mid,
                        // because only matched rows are rewritten.
                        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(lists);
                        return listingPromotionList;
                    }), new RxSubscriber<List<ListingPromotion>>() {
                @Override
                protected void onSuccess(List<ListingPromotion> listingPromotionList) {
                    syncStateMessage("success", ListingPromotion.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_goods_mid);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, requestCode, typeName, ListingPromotion.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", ListingPromotion.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_goods_mid);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(requestCode);
                    sycnDataInfo(3, requestCode, typeName, ListingPromotion.class.getSimpleName(), throwable, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncRechargeRuleList();
                    }
                }
            });
        } else {
            syncStateMessage("success", ListingPromotion.class.getSimpleName());
            syncData("");
            syncRechargeRuleList();
        }
    }

    //同步充值规则
    private void syncRechargeRuleList() {
        // The request body is JSON built by fastjson. It uses apply_channel "1" and a one-element
        // channel list, sent as application/json UTF-8.
        if (isSyncData(1)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopper_id", BaseApp.getInstance().getShopperDetail().getShop_id());
            params.put("apply_channel", "1");
            List<String> chanel = new ArrayList<>();
            chanel.add("silverBox");
            params.put("channel", chanel);
            String msg = JSONObject.toJSONString(params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), msg);
            addSubscription(ServiceFactory.findApiService(MemberUnRegisterService.class).queryRechargeRuleList(requestBody).map(stringHttpResult -> {
                // The rule table is replaced only when the code is "10000" and a rule list is
                // present. Any other reply leaves the saved rules untouched but still reaches
                // onSuccess, so the step reports success.
                if ("10000".equals(stringHttpResult.getCode()) && stringHttpResult.getData() != null && ((RechargeRuleList) stringHttpResult.getData()).getRule_detail_list() != null) {
                    IManager.ManagerFactory.getService(RechargeRuleBiz.class).deleteAll();
                    List<RechargeRule> lst = new ArrayList<>();
                    for (RechargeRuleList.RuleDetailListBean ruleDetailListBean : ((RechargeRuleList) stringHttpResult.getData()).getRule_detail_list()) {
                        // A rule applies to several card codes joined by commas, so it is stored
                        // once for each code. For example, "A,B" gives two RechargeRule rows with
                        // the same id. String.split drops trailing empty pieces, so "A," gives one
                        // row. A null apply_card_code throws inside the map, and the step ends in
                        // onFailure.
                        for (String apply_card_code : ruleDetailListBean.getApply_card_code().split(",")) {
                            RechargeRule rechargeRule = new RechargeRule();
                            rechargeRule.setApply_card_code(apply_card_code);
                            // Empty numeric fields are saved as "0" and an empty trd_id as "".
                            // Recharge_limit, prompt and apply_channel are copied exactly as
                            // received.
                            rechargeRule.setCoupon_total_num(TextUtils.isEmpty(ruleDetailListBean.getCoupon_total_num()) ? "0" : ruleDetailListBean.getCoupon_total_num());
                            rechargeRule.setApply_channel(ruleDetailListBean.getApply_channel());
                            rechargeRule.setGive_amount(TextUtils.isEmpty(ruleDetailListBean.getGive_amount()) ? "0" : ruleDetailListBean.getGive_amount());
                            // NumberUtil.parseInt turns the string id into the numeric key. Every
                            // row split from one rule shares that id.
                            rechargeRule.setId(NumberUtil.parseInt(ruleDetailListBean.getId()));
                            rechargeRule.setRecharge_limit(ruleDetailListBean.getRecharge_limit());
                            rechargeRule.setScore(TextUtils.isEmpty(ruleDetailListBean.getScore()) ? "0" : ruleDetailListBean.getScore());
                            rechargeRule.setPrompt(ruleDetailListBean.getPrompt());
                            rechargeRule.setTrd_id(TextUtils.isEmpty(ruleDetailListBean.getTrd_id()) ? "" : ruleDetailListBean.getTrd_id());
                            rechargeRule.setRecharge_amount(TextUtils.isEmpty(ruleDetailListBean.getRecharge_amount()) ? "0" : ruleDetailListBean.getRecharge_amount());
                            lst.add(rechargeRule);
                        }
                    }
                    IManager.ManagerFactory.getService(RechargeRuleBiz.class).batchSaveRechargeRule(lst);
                }
                return stringHttpResult;
            }), new RxSubscriber<HttpResult<RechargeRuleList>>() {
                @Override
                protected void onSuccess(HttpResult<RechargeRuleList> membershipOptionList) {
                    syncStateMessage("success", "rechargeRuleList");
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", "rechargeRuleList");
                }

                // There is no isAlone flag here. Recharge rules always continue the chain to
                // physical card levels.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncPhysicalCardLevel();
                }
            });
        } else {
            syncStateMessage("success", "rechargeRuleList");
            syncData("");
            syncPhysicalCardLevel();
        }
    }

    //同步实体卡等级
    private void syncPhysicalCardLevel() {
        if (isSyncData(1)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shop_id", BaseApp.getInstance().getShopperDetail().getShop_id());
            String msg = JSONObject.toJSONString(params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), msg);
            addSubscription(ServiceFactory.findApiService(MemberConsumeService.class).updateUserPhysicalCardCollocation(requestBody).map(lst -> {
                // Card levels are cleared whatever the reply contains. They are saved only when
                // the list is non-empty.
                IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).deleteAll();
                if (null != lst && lst.size() != 0) {
                    IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).batchSavePhysicalCardLevel(lst);
                }
                return lst;
            }), new RxSubscriber<List<PhysicalCardLevel>>() {
                @Override
                protected void onSuccess(List<PhysicalCardLevel> lst) {
                    syncStateMessage("success", "PhysicalCardLevel");
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", "PhysicalCardLevel");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // The chain always continues to syncGoodsPrivateProp with isAlone false,
                    // whether or not this step succeeded.
                    syncGoodsPrivateProp(false);
                }
            });
        } else {
            // The skipped branch reports under the key "DeviceDetail", while the success and
            // failure paths use "PhysicalCardLevel".
            syncStateMessage("success", "DeviceDetail");
            syncData("");
            syncGoodsPrivateProp(false);
        }
    }

}
