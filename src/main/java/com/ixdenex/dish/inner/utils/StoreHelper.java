/*
 * Sends pending-store requests through RxJava. Saving and deleting are fire-and-forget posts to
 * the local host, each built from a map keyed by classCode, subscribed on the IO scheduler, with
 * failures only logged. The take-order count and the lookup by table UID go through
 * BaseApp.viceNetworkRequest, which is bound to the caller's presenter. No state is kept between
 * calls, and the methods can be called in any order.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 暂存助手
 */
public class StoreHelper {

    /**
     * The store is serialized to a JSON string under "store". A null onNext is replaced by a
     * no-op, so a handler is always subscribed. The response string reaches onNext on an IO
     * thread, so callers must switch threads before touching views.
     */
    public static void saveOrUpdateStoreOrder(StoreEty store, Action1<String> onNext) {
        Map<String, Object> map = new HashMap<>();
        map.put("store", JSON.toJSONString(store));
        map.put("classCode", String.valueOf(17000));
        ApiManager.doPostLocalIP().doPostTOHost(map)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(onNext == null ? new Action1<String>() {
                    @Override
                    public void call(String s) {

                    }
                } : onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The caller gets no error callback; the failure is only logged.
                        NorlaRixLogger.getLogger().logCatch(throwable, "修改暂存订单");
                    }
                });
    }

    public static void queryTakeOrderNum(MVPPresenter presenter, Action1<Integer> onNext, Action1<String> onError) {
        Map<String, Object> argMap = new HashMap<>(4);
        argMap.put("classCode", 60001);
        argMap.put("code", 2);
        argMap.put("firstStatus", 2);
        argMap.put("secondStatus", 3);
        // The response is turned into an integer only when its code is the string "200". Any other
        // or null response maps to null, so onNext can receive null and must handle it.
        Observable<Integer> observable = ServiceFactory.findApiService(ViceMachineService.class).getRestOrderCount(argMap)
                .map(result -> {
                    if (result != null && TextUtils.equals(result.getCode(), "200")) {
                        return NumberUtil.parseInt(result.getData());
                    }
                    return null;
                });
        BaseApp.viceNetworkRequest(presenter, observable, onNext, onError);
    }

    /**
     * 根据桌台ID 删除所有待处理暂存内容
     */
    public static void deleteStoreOrderByTableId(String tableId) {
        Map<String, Object> map = new HashMap<>();
        // Because of String.valueOf, a null tableId is sent as the text "null" rather than being
        // left out.
        map.put("tableId", String.valueOf(tableId));
        map.put("classCode", String.valueOf(17005));
        ApiManager.doPostLocalIP().doPostTOHost(map)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        NorlaRixLogger.getLogger().logCatch(throwable, "根据桌台ID删除暂存");
                    }
                });
    }

    public static void queryStoreByTableUid(MVPPresenter presenter, String tableUid, Action1<Order> onNext) {
        Observable<Order> observable = ServiceFactory.findApiService(ViceTableService.class).queryStoreByTableUid(tableUid);
        BaseApp.viceNetworkRequest(presenter, observable, new Action1<Order>() {
            @Override
            public void call(Order order) {
                // A storeId of -1 shows the order's note as a toast instead of calling onNext, so
                // onNext only sees orders with other ids. Errors go to an empty handler and are
                // dropped silently.
                if(order.getStoreId() == -1){
                    ToastUtil.showShort(order.getNote());
                }else {
                    onNext.call(order);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {

            }
        });
    }

}
