package com.ixdenex.koubei;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.Table;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.diningarea.inner.presenter.DiningAreaPresenter;
import com.ixdenex.koubei.bean.ItemBackFood;
import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.koubei.bean.UpdateOrderDiningState;
import com.ixdenex.koubei.ui.table.KoubeiPayOrderAlertActivity;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.koubei.util.KoubeiTimeoutOrderCache;
import com.ixdenex.koubei.util.UpdateOrderFailBeanCache;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.api.service.SmoApiService;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiItemDishInfo;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiItemPropInfo;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderDetail;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPayNotFinishModel;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPayStateModel;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPostPayPrcoessModel;
import com.ixdenex.tablet.nanohttpd.order.NanoHttpdCreateOrder;
import com.ixdenex.tablet.nanohttpd.pay.PayDetailHelper;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class KoubeiPostPayModel {

    private String mOrderNum;
    private String mTableUid;
    private String mTableName;
    private StringBuffer urlBuffer;
    private KoubeiPrintModel printModel = new KoubeiPrintModel();

    public KoubeiPostPayModel() {

    }

    /**
     * Either service path returns the same filtered stream. A null or unsuccessful reply becomes
     * an ApiException rather than being silently dropped.
     */
    public Observable<KoubeiOrderBean> getKoubeiOrderV2(Map<String, Object> paramsMap, boolean isSyncApi) {
        Observable<KoubeiOrderBean> koubeiOrderBean;
        if (isSyncApi) {
            koubeiOrderBean = ServiceFactory.findApiService(SmoApiService.class).getKoubeiOrderV2(paramsMap);
        } else {
            koubeiOrderBean = ApiManager.getKoubeiApiServiceApi(20).getKoubeiOrderV2(paramsMap);

        }
        return koubeiOrderBean.filter(new Func1<KoubeiOrderBean, Boolean>() {
            @Override
            public Boolean call(KoubeiOrderBean koubeiOrderBean) {
                if (koubeiOrderBean == null) {
                    NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderV2", "获取口碑订单列表失败，接口返回消息为空");
                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_request_data_failed));
                } else if (!koubeiOrderBean.isSuccess()) {
                    NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderV2", "获取口碑订单列表失败，接口返回消息：" + koubeiOrderBean.getMsg());
                    throw new ApiException(koubeiOrderBean.getMsg());
                }
                return true;
            }
        });
    }

    public Observable<Boolean> processOrderV2(final PostPayProcessOrderParams params) {
        return Observable.just(params)
                .filter(new Func1<PostPayProcessOrderParams, Boolean>() {
                    @Override
                    public Boolean call(PostPayProcessOrderParams params) {
                        //桌台号不存在
                        if (TextUtils.isEmpty(params.getOrdersBean().getTableUid())) {
                            noTableUidRefuseOrder(params);
                            NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$processOrderV2", "tableUid = " + params.getOrdersBean().getTableUid() + ", tableName = " + params.getOrdersBean().getTableNum() + " 桌台号不存在，已拒单");
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_table_no_exist));
                        }
                        return true;
                    }
                })
                .map(new Func1<PostPayProcessOrderParams, DiningArea>() {
                    @Override
                    public DiningArea call(PostPayProcessOrderParams params) {
                        return DiningAreaActionService.getInstance().getTableByTableUid(params.getOrdersBean().getTableUid());
                    }
                })
                .flatMap(new Func1<DiningArea, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(DiningArea tableEty) {
                        if (tableEty != null) {
                            // A table in state 2 whose orderNums differs from this order already
                            // holds another order, so the incoming order is refused as BUSY. The
                            // same order number on a state-2 table is allowed through, so
                            // re-accepting an existing order still works.
                            if (tableEty != null && tableEty.getState() == 2 && !params.getOrdersBean().getOrderNum().equals(tableEty.getOrderNums())) {//表示该桌已有单子在进行，拒绝该单
                                //桌台已有收银单未支付，请先结账！
                                havePaiedOrderRefuseOrder(params, "BUSY");
                                throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_table_exist_charge_order));
                            } else {
                                Order order = OrderActionService.getInstance().findOrderInfoOnly(params.getOrdersBean().getOrderNum());//检验是否有本地此订单
                                // A local order with the same number that is settled (1) or
                                // settling (2) must not be re-accepted. It is refused on the
                                // platform side as well, before the error is raised.
                                if (order != null && (order.getPayStatus() == 1 || order.getPayStatus() == 2)) {//有已经结账或结账中的订单
                                    //已有单号相同的订单，已经结账！
                                    havePaiedOrderRefuseOrder(params, "BUSY");
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_same_order_name_charged));
                                }
                                return processOrderV2AfterCheckTable(params);
                            }
                        } else {//桌台在离线数据库没有对应的数据，尝试同步
                            return syncTableDining(params);
                        }
                    }
                });
    }

    private Observable<Boolean> syncTableDining(PostPayProcessOrderParams params) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
        paramsMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        return ServiceFactory.findApiService(SyncApiService.class).syncTable(paramsMap).map(listHttpResult -> {
            if ("10000".equals(listHttpResult.getCode())) {
                return listHttpResult.getDatas();
            } else {
                noTableUidRefuseOrder(params);
                NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$syncTableDining",
                        "tableUid = " + params.getOrdersBean().getTableUid() +
                                ", tableName = " + params.getOrdersBean().getTableNum() + " 桌台号不存在，已拒单");
                throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_table_no_exist));
            }
        }).flatMap(datas -> {
            if (datas != null
                    && datas.size() > 0) {
                // Only the table matching the order's tableUid is written locally. The lookup
                // afterwards decides whether acceptance can continue.
                for (Table table : datas) {
                    if (TextUtils.equals(table.getUid(), params.getOrdersBean().getTableUid())) {
                        DiningArea diningArea = table2DiningArea(table);
                        DiningAreaActionService.getInstance().syncTable(diningArea, DiningAreaAction.KOUBEI_SYNC_TABLE, null);
                    }
                }

                DiningArea diningArea = DiningAreaActionService.getInstance().getTableByTableUid(params.getOrdersBean().getTableUid());
                if (diningArea != null) {
                    return processOrderV2AfterCheckTable(params);
                }
            }

            // This is reached both for an empty table list and for a list that does not contain
            // the table. Both cases refuse the order as TABLE_NOT_EXIST.
            noTableUidRefuseOrder(params);
            NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$syncTableDining",
                    "tableUid = " + params.getOrdersBean().getTableUid() +
                            ", tableName = " + params.getOrdersBean().getTableNum() + "桌台号不存在，已拒单");
            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_table_no_exist));
        });
    }

    /**
     * Copies a server table into a new local entity with a null id, so saving inserts a row. A
     * missing or unparsable create time falls back to the current time.
     */
    private DiningArea table2DiningArea(Table table) {
        DiningArea diningArea = new DiningArea();
        if (table != null) {
            diningArea.setId(null);
            diningArea.setPid(table.getPid());
            diningArea.setUid(table.getUid());
            diningArea.setName(table.getName());
            diningArea.setPersonNum(table.getPerson_num());
            Date date = DateUtils.strToDate(table.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
            diningArea.setCreateTime(date == null ? new Date() : date);
            diningArea.setIsValid(table.getIs_valid());
            diningArea.setState(table.getState());
            diningArea.setOrderNums(table.getOrder_nums());
            diningArea.setShopId(table.getShop_id());
            diningArea.setTableId(table.getId());
            diningArea.setShopPId(table.getShop_p_id());
            diningArea.setMachine_id(table.getMachine_id());
            diningArea.setRepeatOpen(table.getRepeat_open());
            diningArea.setPersons(table.getPersons());
            diningArea.setTableType(NumberUtil.parseInt(table.getTable_type()));
        }
        return diningArea;
    }

    public void noTableUidRefuseOrder(PostPayProcessOrderParams params) {
        havePaiedOrderRefuseOrder(params, "TABLE_NOT_EXIST");
    }

    public Observable<Boolean> processOrderV2AfterCheckTable(PostPayProcessOrderParams params) {
        return Observable.just(params).filter(new Func1<PostPayProcessOrderParams, Boolean>() {
            @Override
            public Boolean call(PostPayProcessOrderParams postPayProcessOrderParams) {
                // Only results 1 and 2 from prepareForDinnerProcessPostPay allow acceptance to go
                // on. Any other value aborts with the message "-1", without refusing the order on
                // the platform.
                int canOrder = KoubeiPostPayHelper.getInstance().prepareForDinnerProcessPostPay(params.getOrdersBean().getTableUid());

                if (1 == canOrder || 2 == canOrder) {

                } else {
                    throw new ApiException("-1");
                }

                return true;
            }
        }).flatMap(new Func1<PostPayProcessOrderParams, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(PostPayProcessOrderParams postPayProcessOrderParams) {
                return processOrderV2Retry(params);
            }
        });
    }

    public Observable<Boolean> processOrderV2Retry(final PostPayProcessOrderParams params) {
        return Observable.just(params)
                .map(new Func1<PostPayProcessOrderParams, PostPayProcessOrderParams>() {
                    @Override
                    public PostPayProcessOrderParams call(PostPayProcessOrderParams orderParams) {
                        Order localOrder = OrderActionService.getInstance().findOrderInfoOnly(orderParams.getOrdersBean().getOrderNum());
                        //判断是否有本地订单, 如果有本地订单并且本地未处于未结账状态, 则不允许收款
                        boolean hasLocalOrder = localOrder != null;
                        // A local order may be reused only while it is unpaid (0) or waiting for
                        // checkout (3). Settled (1) is refused as DUPLICATE_ORDER. Settling (2)
                        // only raises an error and leaves the platform order open.
                        if (hasLocalOrder && (localOrder.getPayStatus() != 0 && localOrder.getPayStatus() != 3)) {
                            String payStatusDes;
                            if (localOrder.getPayStatus() == 2) {
                                payStatusDes = StringXmlUtil.getInstance().getString(R.string.koubei_order_charging_donot_accept);
                            } else {
                                payStatusDes = StringXmlUtil.getInstance().getString(R.string.koubei_order_charged_donot_accept);
                            }
                            if (localOrder.getPayStatus() == 1) {//本地订单已结账，拒单
                                havePaiedOrderRefuseOrder(params, "DUPLICATE_ORDER");
                            }

                            NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$processOrderV2Retry",
                                    "tableUid = " + params.getOrdersBean().getTableUid() +
                                            ", tableName = " + params.getOrdersBean().getTableNum() + ", localOrder.getPayStatus() = " + localOrder.getPayStatus() + " ." + payStatusDes);
                            throw new ApiException(payStatusDes);
                        }

                        Order order = orderParams.getOrdersBean().toOrder();
                        if (order == null) { //口碑接单失败
                            NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$processOrderV2Retry",
                                    "tableUid = " + params.getOrdersBean().getTableUid() +
                                            ", tableName = " + params.getOrdersBean().getTableNum() + " 接单时转化OrdersBean为Order对象为空");
                            throw new ApiException("");
                        }

                        order.setKoubeiDownTalbe(1);
                        // When a local order already exists, its prices are carried over so the
                        // saved order keeps the running totals. The server reply then overwrites
                        // them on success.
                        if (hasLocalOrder) {
                            order.setOriginalPrice(localOrder.getOriginalPrice());
                            order.setTotalFee(localOrder.getTotalFee());
                            order.setTotalPrices(localOrder.getTotalPrices());
                        }

                        //先保存本地订单
                        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(
                                OrderAction.KOUBEI_ORDER_PLACE.getValue(),
                                order,
                                order.getItems(),
                                order.getTableUid(),
                                order.getTableNum(),
                                order.getPeopleNumber(),
                                order.getOuterSupportId(),
                                order.getPayModel(),
                                order.getOriginalPrice().doubleValue(), false, null, false,
                                null, true,
                                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                                DBAppication.baseApp.getConfigXml().getMachineId());
                        placeOrderRequestModel.setCompaniesOwnTable(true);

                        IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
                        if (result.getOrder() != null) {
                            orderParams.setHasLocalOrder(hasLocalOrder);
                            orderParams.setSavedOrder(result.getOrder());
                        } else {
                            NorlaRixLogger.getLogger().logServiceUpload(orderParams.getOrdersBean().getOrderNum(), orderParams.getOrdersBean().getTradeNo(), "KoubeiPostPayModel$processOrderV2Retry",
                                    "tableUid = " + params.getOrdersBean().getTableUid() +
                                            ", tableName = " + params.getOrdersBean().getTableNum() + " 保存本地订单失败");
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_save_loacl_order_failed));
                        }

                        return orderParams;
                    }
                })
                .flatMap(new Func1<PostPayProcessOrderParams, Observable<KoubeiPostPayPrcoessModel>>() {
                    @Override
                    public Observable<KoubeiPostPayPrcoessModel> call(PostPayProcessOrderParams postPayProcessOrderParams) {
                        Map<String, Object> paramsMap = params.toParamsMap();
                        // urlBuffer is an instance field that the zip function below reads for
                        // upload logging. Concurrent acceptances on the same instance share it.
                        urlBuffer = new StringBuffer();
                        urlBuffer.append(UrlEnum.SMOAPI_URL.getUrl());
                        urlBuffer.append("processOrderV2.htm?");
                        urlBuffer.append("storeId=" + paramsMap.get("storeId"));
                        urlBuffer.append("&machineId=" + paramsMap.get("machineId"));
                        urlBuffer.append("&orderNum=" + paramsMap.get("orderNum"));
                        urlBuffer.append("&batchNoArr=" + paramsMap.get("batchNoArr"));
                        // delBatchNoArr is appended to the log URL only when there are refused
                        // batches. The request map is sent unchanged either way.
                        if (!TextUtils.isEmpty(params.getRefuseBatchNos())) {
                            urlBuffer.append("&delBatchNoArr=" + paramsMap.get("delBatchNoArr"));
                        }
                        urlBuffer.append("&itemsJson=" + paramsMap.get("itemsJson"));
                        urlBuffer.append("&source=" + paramsMap.get("source"));
                        return ServiceFactory.findApiService(SmoApiService.class).processOrderV2(paramsMap);
                    }
                }, new Func2<PostPayProcessOrderParams, KoubeiPostPayPrcoessModel, Boolean>() {
                    @Override
                    public Boolean call(PostPayProcessOrderParams postPayProcessOrderParams, KoubeiPostPayPrcoessModel model) {

                        Order order = postPayProcessOrderParams.getSavedOrder();
                        if (model != null) {
                            KoubeiUploadInfoHelper.getInstance().setUploadInfoWhenReceipt(order, urlBuffer.toString(), model, BaseApp.getInstance().getContext());
                            if (model.isSuccess()) {
                                order.setOriginalPrice(model.getOriginalPrice());
                                order.setOriginalTotalPrice(model.getTotalPrices());
                                order.setTotalFee(model.getTotalFee());
                                order.setTotalPrices(model.getTotalPrices());
                                // Pay status 3 means waiting for checkout, and pay model 10 marks
                                // a platform post-pay order. Both apply to the order object passed
                                // to changeToPrint and saveKoubeiGoodsForTemporary.
                                order.setPayStatus(3);//待结账
                                order.setPayModel(10);
                                String timeOutBatchNos = model.getTimeOutBatchNo();
                                // Batches the server reports as timed out are removed both from
                                // the in-memory item list and from storage. Items with no batch
                                // number are always kept.
                                if (!TextUtils.isEmpty(timeOutBatchNos)) {//接单的时候把超时的那些条码去除
                                    String[] deleteBatchNos = timeOutBatchNos.split(",");
                                    List<String> list = Arrays.asList(deleteBatchNos);
                                    List<Item> accpetItems = new ArrayList<>();
                                    for (Item item : order.getItems()) {
                                        if (TextUtils.isEmpty(item.getBatchNo()) || !list.contains(item.getBatchNo())) {
                                            accpetItems.add(item);
                                        }
                                    }
                                    order.setItems(accpetItems);
                                    IManager.ManagerFactory.getService(ItemBiz.class).deleteItemWithBatchNos(deleteBatchNos);
                                }
                                // The table is occupied and the receipt printed only after
                                // changeToPrint succeeds on the worker thread. A failed status
                                // change leaves the table untouched.
                                KoubeiPostPayHelper.getInstance().saveKoubeiGoodsForTemporary(order);
                                //口碑订单接单成功后，变更订单状态为待打印
                                OrderActionService.getInstance().changeToPrint(order, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
                                    @Override
                                    public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
                                        if (result != null && result.isSuccess()) {
                                            //口碑订单占用桌台
                                            KoubeiPostPayHelper.getInstance().setTableStatusWhenFallTable(result.getOrder());
                                            printModel.printClientGetOrder4PostPay(result.getOrder());
                                        }
                                    }

                                    @Override
                                    public boolean isNotNeedOtherThread() {
                                        return false;
                                    }

                                    @Override
                                    public void onMainThread(IOrderActionResultListener.OrderActionResult result) {

                                    }
                                });

                                return true;
                            } else {
                                // If the server rejects the order, the local data saved above is
                                // undone. An order that existed before keeps its older items and
                                // loses only this round's accepted batches.
                                if (postPayProcessOrderParams.isHasLocalOrder()) {//本地已经有订单的情况，不允许删除数据，只删除本次接单过程中产生的条码数据
                                    if (!TextUtils.isEmpty(postPayProcessOrderParams.getAcceptBatchNos())) {
                                        String[] discardBatchNos = postPayProcessOrderParams.getAcceptBatchNos().split(",");
                                        IManager.ManagerFactory.getService(ItemBiz.class).deleteItemWithBatchNos(discardBatchNos);
                                    }
                                } else {
                                    OrderActionService.getInstance().discardOrder(order, null);
                                }
                                NorlaRixLogger.getLogger().logServiceUpload(postPayProcessOrderParams.getOrdersBean().getOrderNum(), postPayProcessOrderParams.getOrdersBean().getTradeNo(), "KoubeiPostPayModel$processOrderV2Retry",
                                        "tableUid = " + params.getOrdersBean().getTableUid() +
                                                ", tableName = " + params.getOrdersBean().getTableNum() + " 接单失败，接口返回消息:" + model.getMsg());
                                throw new ApiException(model.getMsg());
                            }
                        }

                        // A null server reply is handled like a rejection: the same rollback, then
                        // an error.
                        if (postPayProcessOrderParams.isHasLocalOrder()) {//本地已有订单时只删除本次接单的条码
                            if (!TextUtils.isEmpty(postPayProcessOrderParams.getAcceptBatchNos())) {
                                String[] discardBatchNos = postPayProcessOrderParams.getAcceptBatchNos().split(",");
                                IManager.ManagerFactory.getService(ItemBiz.class).deleteItemWithBatchNos(discardBatchNos);
                            }
                        } else {
                            OrderActionService.getInstance().discardOrder(order, null);
                        }
                        NorlaRixLogger.getLogger().logServiceUpload(postPayProcessOrderParams.getOrdersBean().getOrderNum(), postPayProcessOrderParams.getOrdersBean().getTradeNo(), "KoubeiPostPayModel$processOrderV2Retry",
                                "tableUid = " + params.getOrdersBean().getTableUid() +
                                        ", tableName = " + params.getOrdersBean().getTableNum() + " 接单失败，接口返回消息为空");
                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_request_data_failed));
                    }
                });
    }

    /**
     * 拒单
     */
    public Observable<Boolean> invalidOrder(KoubeiOrderBean.OrdersBean orderBean, String message, StringBuilder acceptBatchNos) {
        // Refuses the whole order using the batch numbers chosen by the caller. isTimeOut is
        // false, so this is recorded as a manual refusal.
        return invalidOrder(orderBean.getOrderNum(), message, acceptBatchNos.toString(), false);
    }

    /**
     * The timeout cache entry and the upload info are updated for any non-null reply, successful
     * or not. Only a null reply skips them.
     */
    public Observable<Boolean> invalidOrder(final String orderNum, String message, String acceptBatchNos, boolean isTimeOut) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());//商户Id
        paramsMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        paramsMap.put("orderNum", orderNum);//订单号
        paramsMap.put("batchNoArr", acceptBatchNos);
        paramsMap.put("reason", message);
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(UrlEnum.SMOAPI_URL.getUrl());
        urlBuffer.append("invalidOrder.htm?");
        urlBuffer.append("storeId=" + paramsMap.get("storeId"));
        urlBuffer.append("&machineId=" + paramsMap.get("machineId"));
        urlBuffer.append("&orderNum=" + paramsMap.get("orderNum"));
        urlBuffer.append("&batchNoArr=" + paramsMap.get("batchNoArr"));
        urlBuffer.append("&reason=" + paramsMap.get("reason"));
        return ServiceFactory.findApiService(SmoApiService.class).invalidOrder(paramsMap)
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        if (httpResult == null) {
                            NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$invalidOrder",
                                    "拒单失败，接口返回消息为空");
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_request_data_failed));
                        } else {
                            KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache4PostPay(orderNum, "", acceptBatchNos);
                            KoubeiUploadInfoHelper.getInstance().setUploadInfoWhenRefusePostPay(orderNum, urlBuffer.toString(), httpResult, BaseApp.getInstance().getContext(), isTimeOut);
                            if (!httpResult.isSuccess()) {
                                NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$invalidOrder",
                                        "拒单失败，接口返回消息：" + httpResult.getMsg());
                                throw new ApiException(httpResult.getMsg());
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * With two or more batches, only checked (or all, when forceSelected) batches whose status is
     * 0 are joined with commas, e.g. "b1,b3". A single batch is always taken as is, whatever its
     * status or check flag. A null or empty list gives an empty builder.
     */
    public StringBuilder getSelectBatchNoArray(List<KoubeiOrderBean.OrdersBean.BatchNosBean> batchNos, boolean forceSelected) {
        StringBuilder acceptBatchNos = new StringBuilder();
        if (batchNos != null) {
            if (batchNos.size() > 1) {
                for (KoubeiOrderBean.OrdersBean.BatchNosBean batch : batchNos) {
                    if (forceSelected || batch.isChecked()) {
                        if (batch.getStatus() == 0) {
                            if (acceptBatchNos.length() > 0) {
                                acceptBatchNos.append(",");
                            }
                            acceptBatchNos.append(batch.getBatchNo());
                        }
                    }
                }
            } else if (batchNos.size() > 0) {
                acceptBatchNos.append(batchNos.get(0).getBatchNo());
            }
        }
        return acceptBatchNos;
    }

    /**
     * Builds and sends the upload of a local order. Items with source 103 are not uploaded as
     * items; they only produce entries for the return-dish call made first.
     */
    public Observable<Boolean> uploadOrder(String operationType, Order order, String status) {
        if (order == null) {
            NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$uploadOrder", "上传的订单为空");
            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_order_empty));
        }
        Order newOrder = null;
        try {
            newOrder = (Order) order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // These fields are kept for logging in uploadFunc1 and the return-dish failure path. They
        // hold the last order uploaded through this instance.
        mOrderNum = order.getOrderNum();
        mTableUid = order.getTableUid();
        mTableName = order.getTableNum();
        newOrder.setItems(order.getItems());
        final List<Item> newItems = newOrder.getItems();
        final List<Item> itemList = new ArrayList<Item>();
        final List<ItemBackFood> backFoodList = new ArrayList<ItemBackFood>();
        if (newItems != null && newItems.size() > 0) {
            for (Item ite : newItems) {
                try {
                    Item item = null;
                    item = (Item) ite.clone();
                    item.setBuyAllConut(ite.getBuyAllConut());
                    if (item.getItemSource().longValue() != 103L) {
                        final String desc = item.getGoodsDesc();
                        // The goods descriptions "cjf" and "dbh" are cleared on the uploaded copy
                        // only. The clone leaves the local item unchanged.
                        boolean isComFoOrDouFu = !TextUtils.isEmpty(desc) && ("cjf".equals(desc) || "dbh".equals(desc));
                        if (isComFoOrDouFu) {
                            item.setGoodsDesc("");
                        }
                        itemList.add(item);
                    } else if (item.getItemSource().longValue() == 103L && item.getBuyAllConut() > 0) {//来源为103的菜品走退菜逻辑
                        // A source-103 item that is not yet returned and whose total count exceeds
                        // its current count reports its current count as the remaining quantity.
                        // An item already marked as returned reports 0.
                        if (item.getIsBack() != 1 && item.getBuyAllConut() > item.getBuyConut()) {
                            final ItemBackFood backFood = new ItemBackFood();
                            backFood.setItemId(item.getItemId());
                            backFood.setNum(item.getBuyConut());

                            backFoodList.add(backFood);
                        } else if (item.getIsBack() == 1 && item.getBuyAllConut() >= item.getBuyConut()) {
                            final ItemBackFood backFood = new ItemBackFood();
                            backFood.setItemId(item.getItemId());
                            backFood.setNum(0.0);

                            backFoodList.add(backFood);
                        }
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        final StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < itemList.size(); i++) {
            // itemIds lists only returned, non-103 items that have a local id, in the form
            // "[12,15]".
            if (itemList.get(i).get_id() != null && itemList.get(i).getIsBack() == 1 && itemList.get(i).getItemSource().longValue() != 103L) {
                sb.append(itemList.get(i).get_id());
                if (i < itemList.size() - 1) {
                    sb.append(",");
                }
            }
        }
        String ids = sb.append("]").toString();
        for (Item item : itemList) {
            // Property surcharge is spread over the quantity and added to the unit price. For
            // example, propPrice 6 over buyConut 3 gives 2, so a unit price of 20 becomes 22.
            double aDouble = DoubleUtil.div(item.getPropPrice(), item.getBuyConut());
            item.setBuyPrice(DoubleUtil.add(item.getBuyPrice(), aDouble));
            item.setIsPackage(item.getIsPackageGoods());
            KoubeiHelper.createKoubeiItemDetails(item);//封装口碑菜品数据
            final List<ItemProp> itemProps = item.getItemProps();
            if (DataUtil.isEmpty(itemProps)) {
                continue;
            }
            List<KoubeiItemPropInfo> propInfosList = new ArrayList<>();
            String practice = "";
            String practiceStr = "";
            String unitName = "";
            Map<String, List<ItemProp>> classData = new HashMap<>();
            for (ItemProp itemProp : itemProps) {
                // Only the "price increase" type in the "add-on" class becomes a prop-info entry
                // with its own price and count. "Other" types feed practice, specification and the
                // sales-property groups.
                if (TextUtils.equals(itemProp.getTypeName(), "价格增加") && TextUtils.equals(itemProp.getPropClassName(), "加料")) {
                    KoubeiItemPropInfo propInfo = new KoubeiItemPropInfo();
                    propInfo.setPropId(String.valueOf(itemProp.getPropId()));
                    propInfo.setPropName(itemProp.getPropName());
                    propInfo.setPrice(String.valueOf(itemProp.getValue()));
                    propInfo.setNum(String.valueOf(itemProp.getCount().intValue()));
                    propInfosList.add(propInfo);
                } else if (TextUtils.equals(itemProp.getTypeName(), "其它类型")) {
                    if (TextUtils.equals(itemProp.getPropClassName(), "做法")) {//做法
                        practice = itemProp.getPropName();
                    }
                    // practiceStr ends up holding the value of the last "other" property, because
                    // it is overwritten on every pass.
                    practiceStr = String.valueOf(itemProp.getValue());//做法和规格的值都会传输
                    if (!TextUtils.equals(itemProp.getPropClassName(), "加料")) {
                        if (classData.get(itemProp.getPropClassName()) == null) {
                            List<ItemProp> list = new ArrayList<>();
                            classData.put(itemProp.getPropClassName(), list);
                        }
                        classData.get(itemProp.getPropClassName()).add(itemProp);
                    }
                    unitName = item.getType();//规格
                }
            }

            JSONObject salesPropertyDate = new JSONObject();

            for (String className : classData.keySet()) {
                List<ItemProp> list = classData.get(className);
                JSONArray jsonArray = new JSONArray();
                for (ItemProp prop : list) {
                    jsonArray.add(prop.getPropName());
                }
                salesPropertyDate.put(className, jsonArray);
            }
            // Sales properties are grouped by class name, for example {"做法":["A","B"]}. An empty
            // grouping gives an empty string rather than "{}".
            String propsStr = salesPropertyDate.size() > 0 ? salesPropertyDate.toJSONString() : "";

            // An empty practice is also contained in any string, so it stays empty.
            if (propsStr.contains(practice)) {//做法已包含在销售属性中时不再单独传
                practice = "";
            }

            KoubeiItemDishInfo dishInfo = new KoubeiItemDishInfo();
            dishInfo.setPRACTICE(practice);
            dishInfo.setPRACTICE_PRICE(practiceStr);
            dishInfo.setSALES_PROPERTY(propsStr);
            dishInfo.setSPECIFICATION(unitName);

            String s = JSONArray.toJSONString(propInfosList);
            String d = JSONObject.toJSONString(dishInfo);
            item.setPropInfo(s);
            item.setDish_infos(d);
        }

        newOrder.setItems(itemList);
        String paramsStr = JSON.toJSONString(newOrder);
        paramsStr = String.valueOf(CameTools.convert(paramsStr));

        Map<String, Object> nameValuePair = new HashMap<>();
        nameValuePair.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        nameValuePair.put("operationType", operationType);
        nameValuePair.put("jsonOrder", paramsStr);
        nameValuePair.put("itemIds", ids);
        nameValuePair.put("status", status);
        nameValuePair.put("orderType", newOrder.getOrderType());

        // The failure flag is set before sending and cleared only when a successful
        // "update"/"SUCCESS" upload returns 10000, so an interrupted upload leaves the flag set.
        if ("update".equals(operationType) && "SUCCESS".equals(status)) {//先记录修改订单失败标志，上传成功后移除
            UpdateOrderFailBeanCache.getInstance().addUpdateFailCache(order.getOrderNum());
        }

        // 有退菜时先调用退菜接口再上传
        if (backFoodList.size() > 0) {
            final String itemsJson = com.alibaba.fastjson.JSON.toJSONString(backFoodList);
            Map<String, Object> backFoodNameValuePair = new HashMap<>();
            backFoodNameValuePair.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            backFoodNameValuePair.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
            backFoodNameValuePair.put("orderNum", newOrder.getOrderNum());
            backFoodNameValuePair.put("delItemsJson", itemsJson);
            return updateOrder(backFoodNameValuePair, nameValuePair);
        } else {
            return updateOrder(nameValuePair, true);
        }
    }

    /**
     * A return-dish failure is logged but still continues with the order upload. The null result
     * is ignored by the next step.
     */
    public Observable<Boolean> updateOrder(final Map<String, Object> backFoodNameValuePair, final Map<String, Object> nameValuePair) {
        return Observable.create(new Observable.OnSubscribe<HttpResult>() {
            @Override
            public void call(final Subscriber<? super HttpResult> subscriber) {
                ServiceFactory.findApiService(SmoApiService.class).invaliDish(backFoodNameValuePair).subscribe(new RxSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult httpResult) {
                        subscriber.onNext(httpResult);
                        subscriber.onCompleted();
                    }

                    @Override
                    protected void onFailure(String e) {
                        NorlaRixLogger.getLogger().logServiceUpload((String) backFoodNameValuePair.get("orderNum"), "11111111", "KoubeiPostPayModel$uploadOrder",
                                "tableUid = " + mTableUid +
                                        ", tableName = " + mTableName + " 退菜失败：" + e);
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        }).flatMap(new Func1<HttpResult, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(HttpResult s) {
                return updateOrder(nameValuePair, true);
            }
        });

    }

    /**
     * isUpload allows one resend when the reply is null. The resend is built with false so it
     * cannot resend again.
     */
    public Observable<Boolean> updateOrder(final Map<String, Object> nameValuePair, final Boolean isUpload) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(UrlEnum.SMOAPI_URL.getUrl());
        urlBuffer.append("uploadOrder.htm?");
        urlBuffer.append("shopperId=" + nameValuePair.get("shopperId"));
        urlBuffer.append("&operationType=" + nameValuePair.get("operationType"));
        urlBuffer.append("&jsonOrder=" + nameValuePair.get("jsonOrder"));
        urlBuffer.append("&itemIds=" + nameValuePair.get("itemIds"));
        urlBuffer.append("&status=" + nameValuePair.get("status"));
        urlBuffer.append("&orderType=" + nameValuePair.get("orderType"));
        return ServiceFactory.findApiService(SmoApiService.class)
                .uploadOrder(nameValuePair)
                .map(new uploadFunc1(nameValuePair, urlBuffer.toString(), isUpload));
    }

    /**
     * Turns the upload reply into success, or an ApiException after logging and recording upload
     * info. Code 10000 is the only success code.
     */
    private class uploadFunc1 implements Func1<HttpResult, Boolean> {

        private Map<String, Object> nameValuePair;
        private String urlStr;
        private Boolean isUpload;

        public uploadFunc1(Map<String, Object> nameValuePair, String urlStr, Boolean isUpload) {
            this.nameValuePair = nameValuePair;
            this.urlStr = urlStr;
            this.isUpload = isUpload;
        }

        @Override
        public Boolean call(HttpResult httpResult) {
            if (httpResult != null) {
                if (TextUtils.equals("10000", httpResult.getCode())) {
                    if ("update".equals(nameValuePair.get("operationType")) && "SUCCESS".equals(nameValuePair.get("status"))) {
                        UpdateOrderFailBeanCache.getInstance().removeUpdateFailCache(mOrderNum);
                    }
                    return true;
                } else {
                    KoubeiUploadInfoHelper.getInstance().setUploadOrderInfoInPostPay(mOrderNum, urlStr, httpResult, BaseApp.getInstance().getContext());
                    NorlaRixLogger.getLogger().logServiceUpload(mOrderNum, "11111111", "KoubeiPostPayModel$uploadOrder",
                            "tableUid = " + mTableUid +
                                    ", tableName = " + mTableName + " 订单上传失败，接口返回消息：" + httpResult.getMsg());
                    throw new ApiException(httpResult.getMsg());
                }
            } else {
                KoubeiUploadInfoHelper.getInstance().setUploadOrderInfoInPostPay(mOrderNum, urlStr, httpResult, BaseApp.getInstance().getContext());
                NorlaRixLogger.getLogger().logServiceUpload(mOrderNum, "11111111", "KoubeiPostPayModel$uploadOrder",
                        "tableUid = " + mTableUid +
                                ", tableName = " + mTableName + " 订单上传失败，接口返回消息为空");
                if (isUpload) {
                    updateOrder(nameValuePair, false);
                }
                throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_order_upload_failed));
            }
        }
    }

    /**
     * Calls checkout, then fetches the platform order for operator and trade data. A failed or
     * null checkout is filtered out and completes without emitting. A failed detail fetch still
     * updates the local state without that data.
     */
    public Observable<Boolean> checkoutOrder(final Context context, final String orderNum) {
        return Observable.just(orderNum).flatMap(new Func1<String, Observable<KoubeiPayStateModel>>() {
            @Override
            public Observable<KoubeiPayStateModel> call(String orderNum) {
                return ServiceFactory.findApiService(SmoApiService.class).checkoutOrder(orderNum);
            }
        }).filter(new Func1<KoubeiPayStateModel, Boolean>() {
            @Override
            public Boolean call(KoubeiPayStateModel koubeiPayStateModel) {
                if (koubeiPayStateModel != null) {
                    if (!koubeiPayStateModel.isSuccess()) {
                        NorlaRixLogger.getLogger().logServiceUpload(orderNum, koubeiPayStateModel.getTradeNo(), "KoubeiPostPayModel$checkoutOrder",
                                "tableUid = " + koubeiPayStateModel.getTableUid() +
                                        ", tableName = " + koubeiPayStateModel.getTableName() + " 调用结账接口失败，接口返回消息：" + koubeiPayStateModel.getMsg());
                    }
                } else {
                    NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$checkoutOrder",
                            "调用结账接口失败，接口返回消息为空");
                }
                return koubeiPayStateModel != null && koubeiPayStateModel.isSuccess();
            }
        }).flatMap(new Func1<KoubeiPayStateModel, Observable<KoubeiOrderDetail>>() {
            @Override
            public Observable<KoubeiOrderDetail> call(KoubeiPayStateModel koubeiPayStateModel) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                paramMap.put("orderNum", orderNum);
                return ServiceFactory.findApiService(SmoApiService.class).getKoubeiOrderByOrderNum(paramMap);
            }
        }, new Func2<KoubeiPayStateModel, KoubeiOrderDetail, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(KoubeiPayStateModel koubeiPayStateModel, KoubeiOrderDetail koubeiOrderDetail) {
                if (koubeiOrderDetail != null) {
                    if (!koubeiOrderDetail.isSuccess()) {
                        NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderByOrderNum",
                                "获取口碑订单列表失败，接口返回消息：" + koubeiOrderDetail.getMsg());
                    }
                    return updateOrderDiningState(context, koubeiPayStateModel, orderNum, koubeiOrderDetail.getOrder());
                } else {
                    NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderByOrderNum",
                            "获取口碑订单列表失败，接口返回消息为空");
                    return updateOrderDiningState(context, koubeiPayStateModel, orderNum, null);
                }
            }
        }).flatMap(new Func1<Observable<Boolean>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Observable<Boolean> booleanObservable) {
                return booleanObservable;
            }
        });
    }

    /**
     * 调用结账接口，不处理返回结果
     */
    public void checkoutOrderOnly(String orderNum) {
        MVPPresenter.addSubscriptionThreadPoolProxyTop(ServiceFactory.findApiService(SmoApiService.class)
                .checkoutOrder(orderNum), new RxSubscriber<KoubeiPayStateModel>() {
            @Override
            protected void onSuccess(KoubeiPayStateModel koubeiPayStateModel) {

            }

            @Override
            protected void onFailure(String e) {

            }
        });
    }

    public Observable<Boolean> updateOrderDiningState(final Context context, final KoubeiPayStateModel payStateModel, final String orderNum, final KoubeiOrderBean.OrdersBean koubeiOrderBean) {
        // On a secondary (vice) terminal the local database is not updated here. The checkout data
        // is forwarded to the main machine, and its reply, a serialized UpdateOrderDiningState,
        // drives printing, the alert and optional table clearing.
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> paramsMap = new HashMap<>(0);
            paramsMap.put("classCode", 20002);
            paramsMap.put("code", 20004);
            paramsMap.put("data", JSON.toJSONString(payStateModel));
            if (koubeiOrderBean != null) {
                paramsMap.put("payMsg", JSON.toJSONString(koubeiOrderBean));
            }
            paramsMap.put("retireItemList", orderNum);
            paramsMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
            paramsMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            return ServiceFactory.findApiService(ViceOrderService.class)
                    .doCreateOrderPay(paramsMap).map(new Func1<NanoHttpdCreateOrderParams, Boolean>() {
                        @Override
                        public Boolean call(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                            // Only result code 10000 with a non-empty, parseable payload counts as
                            // success. 40001 and every other code yield false without throwing.
                            if (nanoHttpdCreateOrderParams.getResultCode() == 10000) {
                                String data = nanoHttpdCreateOrderParams.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    UpdateOrderDiningState state = JSONObject.parseObject(data, UpdateOrderDiningState.class);
                                    if (state != null) {
                                        updateOrderDiningState(context, state);
                                        if (SpUtil.getBoolean("dining_clear")) {
                                            if (state.diningArea != null && state.diningArea.getState() != 0) {
                                                DiningAreaPresenter.cleaningMachineVice(null, data, new Action1<String>() {
                                                    @Override
                                                    public void call(String s) {
                                                        IActionResultListener.ActionResult actionResult = DBAppication.gson.fromJson(s, new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
                                                        }.getType());
                                                        if (actionResult.isSuccess()) {
                                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_clear_table_success));
                                                        } else {
                                                            ToastUtil.showShort(actionResult.getDesc());
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                        return true;
                                    }
                                    return false;
                                } else {
                                    return false;
                                }
                            } else if (nanoHttpdCreateOrderParams.getResultCode() == 40001) {
                                return false;
                            } else {
                                return false;
                            }
                        }
                    });
        }
        // On the main machine the order and table are updated directly, and
        // NanoHttpdCreateOrder.refreshAll is called afterwards so connected clients see the new
        // state.
        return Observable.just(payStateModel).map(new Func1<KoubeiPayStateModel, Boolean>() {
            @Override
            public Boolean call(KoubeiPayStateModel koubeiPayStateModel) {
                UpdateOrderDiningState state = updateOrderDiningState(payStateModel, orderNum, koubeiOrderBean);
                if (state != null) {
                    updateOrderDiningState(context, state);
                    NanoHttpdCreateOrder.refreshAll();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void updateOrderDiningState(Context context, UpdateOrderDiningState state) {
        if (state.needPrint) {
            printModel.printClientFinishOrder4PostPay(state.order);
        }
        // The alert opens when the locally recorded total and the platform total differ or when
        // the order was settled by more than one payment. FLAG_ACTIVITY_NEW_TASK is required
        // because the context may be the application context rather than an Activity.
        if (!DoubleUtil.equals(state.localTotalFee, state.remoteTotalFee) || state.payTwice) {
            Intent intent = new Intent(context, KoubeiPayOrderAlertActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pay_twice", state.payTwice);
            intent.putExtra("koubei_orderNum", state.orderNum);
            intent.putExtra("koubei_tableNum", state.tableNum);
            intent.putExtra("local_totalFee", state.localTotalFee);
            intent.putExtra("remote_totalFee", state.remoteTotalFee);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the outcome of a platform checkout for one local order. It returns null when no local
     * order exists for orderNum; callers treat null as "nothing to update".
     */
    public static UpdateOrderDiningState updateOrderDiningState(KoubeiPayStateModel payStateModel, String orderNum, KoubeiOrderBean.OrdersBean koubeiOrderBean) {
        //口碑订单结账成功，变更订单结账状态
        Order order = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
        if (koubeiOrderBean != null && order != null) {
            order.setPayOrderNum(koubeiOrderBean.getPayOrderNum());
            order.setTradeNo(koubeiOrderBean.getTradeNo());
        }
        if (order != null) {
            UpdateOrderDiningState state = new UpdateOrderDiningState();
            String orderJson = JSON.toJSONString(order);
            double localTotalFee = order.getTotalFee();
            boolean payTwice = false;
            // A locally settled order counts as paid twice unless it has exactly one payment
            // detail and that detail's pay type is 0. With no details, several details, or a
            // different type, payTwice is true.
            if (1 == order.getPayStatus()) {//支付一次，判断是否收款模式是否为口碑支付
                List<OrderPayDetailEty> payDetailEties = order.getPayDetails();
                if (!(payDetailEties != null && payDetailEties.size() == 1 && payDetailEties.get(0).getPay_type() == 0)) {
                    payTwice = true;
                }
            }
            // The remote total adds back both promotion amounts to what the platform actually
            // collected. For example, totalPay 80 + third-party promotion 15 + payment-platform
            // promotion 5 = 100, which is then compared with the local totalFee.
            double remoteTotalFee = DoubleUtil.add(payStateModel.getTotalPay(),
                    payStateModel.getThirdPromotionFee(), payStateModel.getPayPlatformPromotionFee());
            // When the platform total is below the local total, the order is only marked as
            // settling (2) and the table is left alone, so staff can collect the difference. Only
            // the else branch marks the order as settled and frees the table.
            if (remoteTotalFee < localTotalFee) {
                order.setPayStatus(2);//结账中
                order.setThirdPromotionFee(payStateModel.getThirdPromotionFee());//第三方营销金额
                order.setPayPlatformPromotionFee(payStateModel.getPayPlatformPromotionFee());//支付平台营销金额
                order.setTotalPrices(payStateModel.getTotalPrices());//实际应付金额(已口碑优惠)
                order.setTotalPay(payStateModel.getTotalPay());//口碑端实际收款金额
                order.setTradeNo(payStateModel.getTradeNo());//交易号
                long payTime = DateUtils.strDateToLong(payStateModel.getPayTime(), "yyyy-MM-dd HH:mm:ss");
                order.setPayTime(payTime == 0 ? System.currentTimeMillis() : payTime);
                order.setPayModel(payStateModel.getPayModel());//口碑添加支付子模式
                // totalFee is set to the remote figure only for the duration of
                // saveOnlinePayDetails, so that the online payment detail records the amount
                // actually paid. It is then restored to the local value, keeping the shortfall
                // visible on the order.
                order.setTotalFee(remoteTotalFee);
                //记录渠道优惠写入订单
                PayDetailHelper.saveOnlinePayDetails(order);
                //还原本地总金额，设为在线收款模式
                order.setTotalFee(localTotalFee);
                order.setPayModel(50);
                ManagerFactory.getService(OrderBiz.class).updateOrderInfo(order);
            } else if (1 != order.getPayStatus()) {//本地订单不是结账状态
                //需要将桌台状态刷成已结账，等待清台
                DiningArea table = ManagerFactory.getService(DiningTableBiz.class).findTableByOrderNum(order.getOrderNum());
                if (table != null) {
                    int tableState = table.getState();
                    // With the "dining_clear" setting on, an occupied table is fully reset to free
                    // (state 0) and its persons, store flag, pre-print flag, order numbers and
                    // prices are zeroed. Otherwise the table is only moved to state 3 and still
                    // has to be cleared by hand.
                    if (SpUtil.getBoolean("dining_clear") && tableState != 0) {
                        DiningAreaActionService.getInstance().resetDiningArea(table);
                        table.setState(0);
                        table.setPersons(0);
                        table.setStore(false);
                        table.setIsPrintPreOrder(0);
                        table.setOrderNums("");
                        table.setTotalPrice(0D);
                        table.setOriginal_price(0D);
                        ManagerFactory.getService(DiningTableBiz.class).updateTable(table);
                    } else if (tableState != 3) {
                        table.setState(3);
                        ManagerFactory.getService(DiningTableBiz.class).updateTable(table);
                    }
                }

                order.setPayStatus(1);//已结账
                order.setThirdPromotionFee(payStateModel.getThirdPromotionFee());//第三方营销金额
                order.setPayPlatformPromotionFee(payStateModel.getPayPlatformPromotionFee());//支付平台营销金额
                order.setPayModel(payStateModel.getPayModel());//口碑添加支付子模式
                order.setTotalPrices(payStateModel.getTotalPrices());//实际应付金额(已口碑优惠)
                order.setTotalPay(payStateModel.getTotalPay());//口碑端实际收款金额
                order.setTradeNo(payStateModel.getTradeNo());//交易号
                order.setTotalFee(payStateModel.getTotalFee());
                long payTime = DateUtils.strDateToLong(payStateModel.getPayTime(), "yyyy-MM-dd HH:mm:ss");
                order.setPayTime(payTime == 0 ? System.currentTimeMillis() : payTime);
                ManagerFactory.getService(OrderBiz.class).updateOrderInfo(order);

                PayDetailHelper.saveOnlinePayDetails(order);
                state.needPrint = true;
                state.diningArea = table;
            }
            state.localTotalFee = localTotalFee;
            state.remoteTotalFee = remoteTotalFee;
            state.payTwice = payTwice;
            state.orderNum = order.getOrderNum();
            state.tableNum = order.getTableNum();
            state.tradeNo = order.getTradeNo();
            state.order = order;

            // Both snapshots are logged only on a mismatch or double payment. orderJson was
            // captured before any field was changed, so it shows the local order as it stood
            // before this update.
            if (!DoubleUtil.equals(localTotalFee, remoteTotalFee) || payTwice) {
                NorlaRixLogger.getLogger().logService("KoubeiPostPayModel&updateOrderDiningState", orderJson);
                NorlaRixLogger.getLogger().logService("KoubeiPostPayModel&updateOrderDiningState", JSON.toJSONString(payStateModel));
            }

            // Operator fields from the platform order overwrite the employee fields only when they
            // are non-empty, so a missing value never clears an existing one.
            if (koubeiOrderBean != null) {
                if (!TextUtils.isEmpty(koubeiOrderBean.getOperatorId())) {
                    order.setEmployeeJobId(koubeiOrderBean.getOperatorId());
                }
                if (!TextUtils.isEmpty(koubeiOrderBean.getOperatorNick())) {
                    order.setEmployeeJobName(koubeiOrderBean.getOperatorNick());
                }
                if (!TextUtils.isEmpty(koubeiOrderBean.getOperatorNum())) {
                    order.setEmployeeJobNum(koubeiOrderBean.getOperatorNum());
                }
                if (!TextUtils.isEmpty(koubeiOrderBean.getOperatorType())) {
                    order.setEmployeeJobType(koubeiOrderBean.getOperatorType());
                }
            }
            // This is the final save. It also persists the operator fields and the pay-order and
            // trade numbers set earlier, which the branch saves above did not yet include.
            ManagerFactory.getService(OrderBiz.class).updateOrderInfo(order);
            return state;
        }
        return null;
    }

    /**
     * 检查是否已完成支付
     */
    public Observable<Boolean> checkOderPayStatus(final Context context, final String orderNum) {
        // Goes on only when the platform reports the order as paid (1) with a pay model other than
        // 301. Any other reply ends the stream with an error.
        return Observable.just(orderNum).flatMap(new Func1<String, Observable<KoubeiPayStateModel>>() {
            @Override
            public Observable<KoubeiPayStateModel> call(String orderNum) {
                return ApiManager.getKoubeiApiServiceApi(5).getOrderPayStatus(orderNum);
            }
        }).filter(new Func1<KoubeiPayStateModel, Boolean>() {
            @Override
            public Boolean call(KoubeiPayStateModel koubeiPayStateModel) {
                if (koubeiPayStateModel != null && koubeiPayStateModel.isSuccess() && 1 == koubeiPayStateModel.getPayStatus() && koubeiPayStateModel.getPayModel() != 301) {
                    return true;
                }
                if (koubeiPayStateModel != null) {
                    if (!koubeiPayStateModel.isSuccess()) {
                        NorlaRixLogger.getLogger().logServiceUpload(orderNum, koubeiPayStateModel.getTradeNo(), "KoubeiPostPayModel$checkOderPayStatus",
                                "tableUid = " + koubeiPayStateModel.getTableUid() +
                                        ", tableName = " + koubeiPayStateModel.getTableName() + " 查询支付状态失败，接口返回消息：" + koubeiPayStateModel.getMsg());
                    }
                } else {
                    NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$checkOderPayStatus",
                            "查询支付状态失败，接口返回消息为空");
                }
                throw new ApiException("");
            }
        }).flatMap(new Func1<KoubeiPayStateModel, Observable<String>>() {
            @Override
            public Observable<String> call(KoubeiPayStateModel koubeiPayStateModel) {
                return ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum);
            }
        }, new Func2<KoubeiPayStateModel, String, KoubeiPayStateModel>() {
            @Override
            public KoubeiPayStateModel call(KoubeiPayStateModel koubeiPayStateModel, String orderStr) {
                // If the main machine already has this order in settling state (2), it is skipped
                // to avoid settling it twice. A reply of "-1" or empty means no such order and
                // allows the update.
                if (!TextUtils.isEmpty(orderStr) && !orderStr.equals("-1")) {
                    Order order = JSON.parseObject(orderStr, Order.class);
                    if (order != null && order.getPayStatus() == 2) {
                        return null;
                    }
                }
                return koubeiPayStateModel;
            }
        }).filter(new Func1<KoubeiPayStateModel, Boolean>() {
            @Override
            public Boolean call(KoubeiPayStateModel koubeiPayStateModel) {
                if (koubeiPayStateModel != null) {
                    return true;
                }
                throw new ApiException("");
            }
        }).flatMap(new Func1<KoubeiPayStateModel, Observable<KoubeiOrderDetail>>() {
            @Override
            public Observable<KoubeiOrderDetail> call(KoubeiPayStateModel koubeiPayStateModel) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                paramMap.put("orderNum", orderNum);
                return ServiceFactory.findApiService(SmoApiService.class).getKoubeiOrderByOrderNum(paramMap);
            }
        }, new Func2<KoubeiPayStateModel, KoubeiOrderDetail, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(KoubeiPayStateModel koubeiPayStateModel, KoubeiOrderDetail koubeiOrderDetail) {
                // Checkout is triggered again without waiting, so the platform side is closed even
                // though this path started from a payment query.
                checkoutOrderOnly(orderNum);//补调一次结账接口
                if (koubeiOrderDetail != null) {
                    if (!koubeiOrderDetail.isSuccess()) {
                        NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderByOrderNum",
                                "获取口碑订单列表失败，接口返回消息：" + koubeiOrderDetail.getMsg());
                    }
                    return updateOrderDiningState(context, koubeiPayStateModel, orderNum, koubeiOrderDetail.getOrder());
                } else {
                    NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$getKoubeiOrderByOrderNum",
                            "获取口碑订单列表失败，接口返回消息为空");
                    return updateOrderDiningState(context, koubeiPayStateModel, orderNum, null);
                }
            }
        }).flatMap(new Func1<Observable<Boolean>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Observable<Boolean> booleanObservable) {
                return booleanObservable;
            }
        });
    }

    public Observable<Boolean> doMergeTable(final String sourceOrderNum, final String sourceTableUid, final String targetOrderNum, final String targetTableUid) {
        Map<String, Object> nameValuePair = new HashMap<>();
        nameValuePair.put("sourceOrderNum", sourceOrderNum);
        nameValuePair.put("sourceTableUid", sourceTableUid);
        nameValuePair.put("targetOrderNum", targetOrderNum);
        nameValuePair.put("targetTableUid", targetTableUid);
        return ServiceFactory.findApiService(SmoApiService.class).doMergeTable(nameValuePair)
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        if (httpResult == null) {
                            NorlaRixLogger.getLogger().logServiceUpload(targetOrderNum, "11111111", "KoubeiPostPayModel$doMergeTable",
                                    "sourceTableUid = " + sourceTableUid +
                                            ", sourceTableName = " + sourceOrderNum + ", targetTableUid = " + targetTableUid + ", targetTableName = " + targetOrderNum + " 移合台失败，接口返回消息为空");
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_synchronous_failed));
                        } else if (!TextUtils.equals("10000", httpResult.getCode())) {
                            NorlaRixLogger.getLogger().logServiceUpload(targetOrderNum, "11111111", "KoubeiPostPayModel$doMergeTable",
                                    "sourceTableUid = " + sourceTableUid +
                                            ", sourceTableName = " + sourceOrderNum + ", targetTableUid = " + targetTableUid + ", targetTableName = " + targetOrderNum + " 移合台失败，接口返回消息：" + httpResult.getMsg());
                            throw new ApiException(httpResult.getMsg());
                        }
                        return true;
                    }
                });
    }

    /**
     * 后台检查是否有支付未结账的订单
     */
    public Observable<Boolean> findPayNotFinishOrder(final Context context) {
        // Each unfinished order from the server is checked out in turn. A failed query or an empty
        // list completes without emitting.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        return ServiceFactory.findApiService(SmoApiService.class).getPayNotFinishOrder(shopperId).filter(new Func1<KoubeiPayNotFinishModel, Boolean>() {
            @Override
            public Boolean call(KoubeiPayNotFinishModel koubeiPayNotFinishModel) {
                if (koubeiPayNotFinishModel != null && !koubeiPayNotFinishModel.isSuccess()) {
                    NorlaRixLogger.getLogger().logService("KoubeiPostPayModel$findPayNotFinishOrder",
                            "查询支付未结账的订单失败，接口返回消息：" + koubeiPayNotFinishModel.getMsg());
                }
                return koubeiPayNotFinishModel != null
                        && koubeiPayNotFinishModel.isSuccess() && koubeiPayNotFinishModel.getOrders() != null && koubeiPayNotFinishModel.getOrders().size() > 0;
            }
        }).flatMap(new Func1<KoubeiPayNotFinishModel, Observable<KoubeiPayNotFinishModel.OrdersBean>>() {
            @Override
            public Observable<KoubeiPayNotFinishModel.OrdersBean> call(KoubeiPayNotFinishModel koubeiPayNotFinishModel) {
                return Observable.from(koubeiPayNotFinishModel.getOrders());
            }
        }).filter(new Func1<KoubeiPayNotFinishModel.OrdersBean, Boolean>() {
            @Override
            public Boolean call(KoubeiPayNotFinishModel.OrdersBean ordersBean) {
                return ordersBean != null && !TextUtils.isEmpty(ordersBean.getOrderNum());
            }
        }).flatMap(new Func1<KoubeiPayNotFinishModel.OrdersBean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(KoubeiPayNotFinishModel.OrdersBean orderBean) {
                return checkoutOrder(context, orderBean.getOrderNum());
            }
        });
    }

    public Observable<NanoHttpdCreateOrderParams> notifyMainInvokeOnlinePay(@FieldMap Map<String, Object> params) {
        return ServiceFactory.findApiService(ViceMachineService.class).notifyMainInvokeOnlinePay(params);
    }

    public Observable<String> getOutstandingKoubeiOrderByTableNum(@FieldMap Map<String, Object> params) {
        return ServiceFactory.findApiService(SmoApiService.class).getOutstandingKoubeiOrderByTableNum(params);
    }

    /**
     * Sends only the order number as jsonOrder, with orderType 0 and no items.
     */
    public Observable<Boolean> uploadOrderForClose(String operationType, String orderNum, final String status) {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("orderNum", orderNum);
        String paramsStr = JSON.toJSONString(orderMap);
        paramsStr = String.valueOf(CameTools.convert(paramsStr));

        Map<String, Object> nameValuePair = new HashMap<>();
        nameValuePair.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        nameValuePair.put("operationType", operationType);
        nameValuePair.put("jsonOrder", paramsStr);
        nameValuePair.put("status", status);
        nameValuePair.put("orderType", 0);

        return ServiceFactory.findApiService(SmoApiService.class)
                .uploadOrder(nameValuePair)
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        if (httpResult == null) {
                            NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$uploadOrderForClose",
                                    "关闭订单失败，接口返回消息为空");
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.koubei_close_order_failed));
                        } else if (!TextUtils.equals("10000", httpResult.getCode())) {
                            NorlaRixLogger.getLogger().logServiceUpload(orderNum, "11111111", "KoubeiPostPayModel$uploadOrderForClose",
                                    "关闭订单失败，接口返回消息:" + httpResult.getMsg());
                            throw new ApiException(httpResult.getMsg());
                        }
                        return true;
                    }
                });
    }

    /**
     * Refuses the order on the platform with the accepted and refused batches combined, e.g.
     * "a1,a2" + "r1" gives "a1,a2,r1". The call is fire-and-forget and its result is ignored.
     */
    public void havePaiedOrderRefuseOrder(PostPayProcessOrderParams params, String message) {
        StringBuilder acceptBatchNos = new StringBuilder();
        if (!TextUtils.isEmpty(params.getAcceptBatchNos())) {
            acceptBatchNos.append(params.getAcceptBatchNos());
        }
        if (!TextUtils.isEmpty(params.getRefuseBatchNos())) {
            if (acceptBatchNos.length() > 0) {
                acceptBatchNos.append(",");
            }
            acceptBatchNos.append(params.getRefuseBatchNos());
        }
        MVPPresenter.addSubscriptionThreadPoolProxyTop(invalidOrder(params.getOrdersBean().getOrderNum(), message, acceptBatchNos.toString(), false), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean s) {

            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }
}
