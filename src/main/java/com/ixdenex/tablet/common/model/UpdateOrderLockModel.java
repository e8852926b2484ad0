/*
 * Sends an order's lock status to two places. The remote service gets a fire-and-forget call whose
 * reply is only logged, and the local machine service gets a call returned as an Observable that
 * yields the updated Order. One shared instance is handed out through a holder class. Each method
 * builds its own parameter map per call, and the two methods share no mutable state.
 */
package com.ixdenex.tablet.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.service.SmoApiService;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderResult;

import calsavel.bean.Order;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Func1;

public class UpdateOrderLockModel {

    /**
     * The JVM creates INSTANCE only when this holder class is first touched, which happens inside
     * getInstance. Creation is therefore lazy and happens once without explicit locking.
     */
    public static class UpdateOrderLockHelper{
        private final static UpdateOrderLockModel INSTANCE = new UpdateOrderLockModel();
    }

    public static UpdateOrderLockModel getInstance(){
        return UpdateOrderLockHelper.INSTANCE;
    }

    /**
     * 更新服务器订单锁单状态
     * @param orderNum 订单id
     * @param isLock 锁单状态
     */
    public void updateServerOrderLockStatus(String orderNum, int isLock){
        // The shop id comes from the config file and the store id from the loaded shopper detail,
        // both read afresh from BaseApp on every call.
        Map<String, Object> params = new HashMap<>(4);
        params.put("orderNum", orderNum);
        params.put("lockStatus", isLock);
        params.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // The subscription starts here and nothing is returned, so callers cannot wait on or react
        // to the server result. The success body and the failure message are both only written to
        // the service log under this class's tag.
        MVPPresenter.addSubscriptionThreadPoolProxyTop(
                ServiceFactory.findApiService(SmoApiService.class)
                        .updateOrderLockStatus(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        NorlaRixLogger
                                .getLogger()
                                .logService("UpdateOrderLockModel", s);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger
                                .getLogger()
                                .logService("UpdateOrderLockModel", msg);
                    }
                })
        ;
    }

    /**
     * 更新本地订单锁单状态
     * @param orderNum 订单id
     * @param isLock 锁单状态
     */
    public Observable<Order> updateLocalOrderLockStatus(String orderNum, int isLock){
        Map<String, Object> params = new HashMap<>(4);
        params.put("orderNum", orderNum);
        params.put("lockStatus", isLock);
        // The fixed class and operation codes go with every call; only the order number and the
        // requested status vary.
        params.put("classCode", 5000);
        params.put("code", 5002); //锁单解锁
        return ServiceFactory.findApiService(ViceMachineService.class)
                .operateOrder(params)
                .flatMap(new Func1<String, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(String s) {
                        // An empty reply fails with a JSONException that has an empty message. A
                        // parsed reply whose result flag is false fails with the server's message.
                        // Only a successful reply emits its contained order.
                        if(TextUtils.isEmpty(s)){
                            return Observable.error(new JSONException(s));
                        }
                        PayOrderResult result = JSON.parseObject(s, PayOrderResult.class);
                        if(!result.isResult()){
                            return Observable.error(new JSONException(result.getMessage()));
                        }
                        return Observable.just(result.getOrder());
                    }
                });
    }
}
