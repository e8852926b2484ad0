package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.CurrentPromotionBuffet;
import com.ixdenex.base.bean.GroupResultEty;
import com.ixdenex.base.bean.MachineDiningArea;
import com.ixdenex.base.bean.PackageGoodsReplaceMsg;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.ElectronicsPayModeBiz;
import com.ixdenex.base.storage.bizdao.GroupSortBiz;
import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsReplaceBiz;
import com.ixdenex.base.storage.bizdao.RelMachineDiningAreaBiz;
import com.ixdenex.tablet.BaseApp;
import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;
import calsavel.bean.ElectronicsPayModeEty;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.PackageGoodsReplace;
import calsavel.bean.RelMachineDiningArea;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView,DataSyncModel>
    implements DataSyncContract.IPresenter {

    private Map<String, Object> loginParams = new HashMap<>();
    private Map<String, List<String>> syncResult = new HashMap<>();

    //同步区域分类信息
    public void queryGroupGoods(final boolean alone) {

        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>(2);
            params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());

            addSubscription(ServiceFactory.findApiService(SyncApiService.class)
                .queryGroupGoods(params).map(new Func1<GroupResultEty, List<GroupSortEty>>() {
                    @Override public List<GroupSortEty> call(GroupResultEty groupSortResultTy) {
                        // A result_state that NumberUtil does not parse as true aborts the chain
                        // with an empty-message ApiException, so no local table is cleared and
                        // onFailure runs instead of onSuccess.
                        if (!NumberUtil.parseBoolean(groupSortResultTy.getResult_state())) {
                            throw new ApiException("");
                        } else {
                            return groupSortResultTy.getGroupGoods();
                        }
                    }
                }).map(new Func1<List<GroupSortEty>, List<GroupSortEty>>() {
                @Override public List<GroupSortEty> call(List<GroupSortEty> groupSortEtyList) {

                    //清空区域分类信息和商品分类数据
                    ManagerFactory.getService(GroupSortBiz.class).deleteAllGroupSort();
                    ManagerFactory.getService(GroupSortGoodsBiz.class).deleteAllGroupSortGoods();

                    // 插入区域分类表
                    ManagerFactory.getService(GroupSortBiz.class).batchSaveGroupSort(groupSortEtyList);

                    // Goods of every group are flattened into one list so they can be written in a
                    // single batch; a group whose getRelGoods() returns null makes addAll throw
                    // and fails this step.
                    List<GroupSortGoodsEty> groupGoodsEtyList = new ArrayList<>();
                    for (GroupSortEty groupSortEty : groupSortEtyList) {
                        groupGoodsEtyList.addAll(groupSortEty.getRelGoods());
                    }

                    // 插入商品分类表
                    if (!DataUtil.isEmpty(groupGoodsEtyList)) {
                        ManagerFactory.getService(GroupSortGoodsBiz.class)
                            .batchSaveGroupSortGoods(groupGoodsEtyList);
                    }

                    // The list is passed through unchanged because the subscriber only reports
                    // status and does not read the data.
                    return groupSortEtyList;
                }
            }), new RxSubscriber<List<GroupSortEty>>() {
                @Override protected void onSuccess(List<GroupSortEty> groupSortEtyList) {
                    syncStateMessage("success","GroupSortEty");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_group_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"GroupSortEty","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","GroupSortEty");
                    view.updateStatus(false);
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_group_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"GroupSortEty",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Each step starts the next one from onCompleted, so the steps run one after
                    // another rather than in parallel; alone set to true runs this step by itself
                    // and stops the chain here.
                    if (!alone) {
                        syncLocationGoods(false);
                    }
                }
            });
        } else {
            // When this category is not selected for syncing, the step is recorded as a success
            // and the chain moves straight on, so later steps still run.
            syncStateMessage("success","GroupSortEty");
            syncData("");
            syncLocationGoods(false);
        }
    }

    //同步自助餐商品类型
    public void syncLocationGoods(final boolean alone) {

        //3-商品同类
        if (isSyncData(3)) {

            final Map params = new HashMap();
            params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
            // storeId is read from loginParams, which this class creates empty and never fills, so
            // the value sent is whatever other code has put under "shopperId".
            params.put("storeId", loginParams.get("shopperId"));

            addSubscription(model.syncBuffetGoods(params).map(
                new Func1<String, String>() {
                    @Override public String call(String result) {
                        List<CurrentPromotionBuffet.DataBean> dataBeanList =
                            JSON.parseObject(result, CurrentPromotionBuffet.class).getData();

                        // A set is used so a goods id that appears more than once in the response
                        // is passed only once; a null or empty data list still calls the update,
                        // with an empty set.
                        Set<String> goodsIds = new HashSet<>();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                goodsIds.add(dataBeanList.get(i).getGoods_id());
                            }
                        }
                        ManagerFactory.getService(CurrentPromotionBiz.class)
                            .batchUpdateCurrentPromotion(goodsIds);
                        return result;
                    }
                }), new RxSubscriber<String>() {

                @Override protected void onSuccess(String s) {
                    syncStateMessage("success","CurrentPromotionBuffet");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_Location_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"CurrentPromotionBuffet","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","CurrentPromotionBuffet");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_Location_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"CurrentPromotionBuffet",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncOnAccountTarget(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","CurrentPromotionBuffet");
            syncData("");
            syncOnAccountTarget(false);
        }
    }

    public void syncOnAccountTarget(final boolean alone) {
        if (isSyncData(5)) {

            Map<String, Object> params=new HashMap<>();
            params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

            addSubscription(model.syncOnAccountTarget(params).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    // Missing "data", "accountList" or "debtorList" keys make toString() throw a
                    // NullPointerException, which fails this step before anything is saved.
                    JSONObject responseJSONObj = JSON.parseObject(s);

                    JSONObject data = JSON.parseObject(responseJSONObj.get("data").toString());

                    List<CreditAccount> accountList = JSON.parseArray(data.get("accountList").toString(), CreditAccount.class);

                    // Saving accounts and saving debtors are caught separately, so a failure in
                    // one neither stops the other nor marks the step as failed; it is only
                    // printed.
                    try {
                        ManagerFactory.getService(CreditAccountBiz.class).saveAccount(accountList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<CreditDebtor> debtorList = JSON.parseArray(data.get("debtorList").toString(), CreditDebtor.class);

                    try {
                        ManagerFactory.getService(CreditAccountBiz.class).saveDebtor(debtorList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return s;
                }
            }), new RxSubscriber<String>() {

                @Override
                protected void onSuccess(String o) {
                    syncStateMessage("success","OnAccountTarget");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_accounts);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"OnAccountTarget","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","OnAccountTarget");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_accounts);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    sycnDataInfo(5, mid,relevant,"OnAccountTarget",s,false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncRelMachineDiningArea(false);
                    }
                }

            });
        } else {
            syncStateMessage("success","OnAccountTarget");
            syncData("");
            syncRelMachineDiningArea(false);
        }
    }

    //同步台位与台类关系
    public void syncRelMachineDiningArea(final boolean alone) {

        if (isSyncData(2)) {
            addSubscription(
                model.syncRelMachineDiningArea((String) loginParams.get("shopperId")).map(
                    new Func1<MachineDiningArea, Boolean>() {

                        @Override public Boolean call(MachineDiningArea result) {

                            // Only the code "10000" counts as success; any other code fails with
                            // the server's message and leaves the current table untouched, because
                            // the clear happens after this check.
                            if (!"10000".equals(result.getCode())) {
                                throw new ApiException(result.getMsg());
                            }

                            //清空表
                            ManagerFactory.getService(RelMachineDiningAreaBiz.class)
                                .deleteAllRelMachineDiningArea();

                            // The table has already been cleared here, so an empty or null data
                            // list leaves no relations stored.
                            List<RelMachineDiningArea> relMachineDiningAreas = result.getData();
                            //插入数据
                            if (!DataUtil.isEmpty(relMachineDiningAreas)) {
                                ManagerFactory.getService(RelMachineDiningAreaBiz.class)
                                    .batchSaveRelMachineDiningArea(relMachineDiningAreas);
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override protected void onSuccess(Boolean aBoolean) {

                    syncStateMessage("success","RelMachineDiningArea");
                    String mid = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_table_mid);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, mid,relevant,"RelMachineDiningArea","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","RelMachineDiningArea");
                    String mid = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_table_mid);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.text_table_relevant);

                    syncData(mid);
                    sycnDataInfo(2,mid,relevant,"RelMachineDiningArea",s,false);
                }
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncPackageGoodsReplaceList(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","RelMachineDiningArea");
            syncData("");
            syncPackageGoodsReplaceList(false);
        }
    }

    //同步组合商品列表
    public void syncPackageGoodsReplaceList(final boolean alone) {

        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());

            addSubscription(
                model.syncPackageGoodsReplaceList(params).map(
                    new Func1<PackageGoodsReplaceMsg, Boolean>() {

                        @Override public Boolean call(PackageGoodsReplaceMsg result) {
                            // A null response or a result other than the exact string "true" fails
                            // the step before any table change.
                            if (result == null || !"true".equals(result.getResult())) {
                                throw new ApiException("syncPackageGoodsReplaceListFail");
                            }

                            List<PackageGoodsReplace> dataList = result.getGoodsInfo();
                            // Unlike the other steps, the old rows are deleted only when the new
                            // list has entries, so an empty server list keeps the previous
                            // replacements.
                            if (dataList != null && dataList.size() > 0) {
                                ManagerFactory.getService(PackageGoodsReplaceBiz.class)
                                    .deleteAllPackageGoodsReplace();
                                ManagerFactory.getService(PackageGoodsReplaceBiz.class)
                                    .batchSavePackageGoodsReplace(dataList);
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success","PackageGoodsReplace");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_replace_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"PackageGoodsReplace","success",true);

                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","PackageGoodsReplace");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_replace_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"PackageGoodsReplace",s,false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncElectronicPayRegular(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","PackageGoodsReplace");
            syncData("");
            syncElectronicPayRegular(false);
        }
    }

    public void syncElectronicPayRegular(final boolean alone) {
        if(isSyncData(5)) {
            addSubscription(model.syncElectronicPayRegular()
                    .map(new Func1<List<String>, Set<String>>() {
                        @Override
                        public Set<String> call(List<String> strings) {
                            // The list is turned into a set because SpUtil stores a string set;
                            // duplicate entries collapse into one.
                            return new HashSet<String>(strings);
                        }
                    }), new RxSubscriber<Set<String>>() {

                @Override
                protected void onSuccess(Set<String> stringSet) {
                    // This assumes syncResult already holds a "success" list; the map starts empty
                    // here, so without it list.add throws a NullPointerException.
                    List<String> list = syncResult.get("success");

                    SpUtil.putStringSet(Constants.ELECTRONIC_PAY_REGULAR, stringSet);
                    list.add("syncElectronicPayRegular");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_regular);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"syncElectronicPayRegular","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","syncElectronicPayRegular");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_regular);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    // The failure path reports the text "success" rather than the error message s,
                    // while still passing false as the result flag.
                    sycnDataInfo(5, mid,relevant,"syncElectronicPayRegular","success",false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        updateGuid(false);
                    }
                }
            });
        }else {
            syncStateMessage("success","syncElectronicPayRegular");
            syncData("");
            updateGuid(false);
        }

    }

    public void updateGuid(final boolean alone) {
        addSubscription(
            Observable.just(OrderUtil.updateOldGuid).map(new Func1<Boolean, Boolean>() {
                @Override public Boolean call(Boolean o) {
                    try {
                        // Orders whose orderSeq is -1 are reset to 0; a database error is only
                        // printed so the following sync steps still run.
                        ManagerFactory.getService(BasicManager.class).execNonQuery(
                            "update com_ixdenex_tablet_bean_Order set orderSeq=0 where orderSeq=-1;");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }), new RxSubscriber<Boolean>() {
                // Success and failure are left empty because this step has no status to show; only
                // onCompleted matters, to continue the chain.
                @Override protected void onSuccess(Boolean b) {

                }

                @Override protected void onFailure(String msg) {

                }

                @Override public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncPayModel(false);
                    }
                }
            });
    }

    public void syncPayModel(final boolean alone) {

        if (isSyncData(5)) {
            final Map<String, Object> params = new HashMap<>();
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

            addSubscription(model.syncPayModel(params).map(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {

                    // An empty body, or a code other than "10000", is treated as success and
                    // nothing is saved, so only a returned failure from the local save fails this
                    // step.
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject resultJson = JSON.parseObject(s);
                        String code = resultJson.getString("code");
                        String data = resultJson.getString("data");
                        if (TextUtils.equals(code, "10000")) {
                            ElectronicsPayModeEty electronicsPayModeEty =
                                JSON.parseObject(data, ElectronicsPayModeEty.class);
                            boolean saveResult =
                                ManagerFactory.getService(ElectronicsPayModeBiz.class)
                                    .saveElectronicsPayMode(electronicsPayModeEty);
                            if (saveResult) {
                                return true;
                            } else {
                                // A false result from saving the pay mode is turned into an
                                // ApiException so the subscriber's onFailure reports it.
                                throw new ApiException("syncPayModel");
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success","syncPayModel");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_code);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"syncPayModel","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","syncPayModel");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_code);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    sycnDataInfo(5, mid,relevant,"syncPayModel",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        // The chain continues with getTableServiceFee whether this step succeeded,
                        // failed or was skipped.
                        getTableServiceFee(false);
                    }
                }
            });
        }else {
            syncStateMessage("success","syncPayModel");
            syncData("");
            getTableServiceFee(false);
        }
    }


}
