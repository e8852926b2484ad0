/*
 * Implements the takeout model contract by forwarding each call to the TakeoutApi service obtained
 * from ServiceFactory, and it returns that service's Observable without transforming, subscribing
 * or scheduling it. Every method looks the service up again on each call. confirmOrder is the only
 * method that adds data of its own: an operator name read from the app configuration at call time.
 * The calls cover shop authorization, shop open and close status, fetching and searching orders,
 * order confirmation and refusal, refunds, delivery state and dispatch requests.
 */
package com.ixdenex.waimai.inner.meituan.model;

import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.waimai.inner.meituan.view.MeiTuanContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MeiTuanModel implements MeiTuanContract.Model {

    @Override
    public Observable<TakeoutBaseBean<String>> checkIsAuthorization(String token, String poiId) {
        return ServiceFactory.findApiService(TakeoutApi.class).checkIsAuthorization(token, poiId);
    }

    @Override
    public Observable<TakeoutBaseBean<List<MeiTuanShopInfo>>> getMeituanOpenStatus(String token, String poiId) {
        return ServiceFactory.findApiService(TakeoutApi.class).getMeituanOpenStatus(token, poiId);
    }

    @Override
    public Observable<TakeoutBaseBean> openShopStatus(String token, String poiId) {
        return ServiceFactory.findApiService(TakeoutApi.class).openShopStatus(token, poiId);
    }

    @Override
    public Observable<TakeoutBaseBean> closeShopStatus(String token, String poiId) {
        return ServiceFactory.findApiService(TakeoutApi.class).closeShopStatus(token, poiId);
    }

    /**
     * The three map-based calls forward the caller's params map as given. getAutoOrder and
     * searchOrder are typed with an Object payload and getOrder with a String payload, so callers
     * must interpret the data themselves.
     */
    @Override
    public Observable<TakeoutBaseBean<Object>> getAutoOrder(Map<String, String> params) {
        return ServiceFactory.findApiService(TakeoutApi.class).getAutoOrder(params);
    }

    @Override
    public Observable<TakeoutBaseBean<String>> getOrder(Map<String, String> params) {
        return ServiceFactory.findApiService(TakeoutApi.class).getOrder(params);
    }

    @Override
    public Observable<TakeoutBaseBean<Object>> searchOrder(Map<String, String> params) {
        return ServiceFactory.findApiService(TakeoutApi.class).searchOrder(params);
    }

    @Override
    public Observable<TakeoutBaseBean> confirmOrder(String token, String poiId, String operatorId, String orderId) {

        String operatorName;
        // A configuration key of "1" sends the user name, and any other key, null included, sends
        // the job number. The configuration is read on every call, so changing it affects the next
        // confirmation.
        if ("1".equals(BaseApp.getInstance().getConfigXml().getKey())) {
            operatorName = BaseApp.getInstance().getConfigXml().getUserName();
        } else {
            operatorName = BaseApp.getInstance().getConfigXml().getJobNum();
        }

        // The chosen operator name is appended after the caller's operatorId as the fifth
        // argument.
        return ServiceFactory.findApiService(TakeoutApi.class).confirmOrder(token, poiId, operatorId, orderId, operatorName);
    }

    @Override
    public Observable<TakeoutBaseBean> orderDelivered(String token, String poiId, String orderId) {
        return ServiceFactory.findApiService(TakeoutApi.class).orderDelivered(token, poiId, orderId);
    }

    @Override
    public Observable<TakeoutBaseBean> acceptRefund(String token, String poiId, String operatorId, String orderId) {
        return ServiceFactory.findApiService(TakeoutApi.class).acceptRefund(token, poiId, operatorId, orderId);
    }

    @Override
    public Observable<TakeoutBaseBean> rejectRefund(String token, String poiId, String operatorId, String orderId) {
        return ServiceFactory.findApiService(TakeoutApi.class).rejectRefund(token, poiId, operatorId, orderId);
    }

    @Override
    public Observable<TakeoutBaseBean> orderDelivering(String token, String poiId, String orderId, String dispatcherName, String dispatcherPhone) {
        return ServiceFactory.findApiService(TakeoutApi.class).orderDelivering(token, poiId, orderId, dispatcherName, dispatcherPhone);
    }

    @Override
    public Observable<TakeoutBaseBean> refusedOrder(String token, String poiId, String operatorId, String orderId, String reason) {
        return ServiceFactory.findApiService(TakeoutApi.class).refusedOrder(token, poiId, operatorId, orderId, reason);
    }

    @Override
    public Observable<TakeoutBaseBean> cancelMeiTuanDispatch(String token,  String type, String orderId) {
        return ServiceFactory.findApiService(TakeoutApi.class).cancelMeiTuanDispatch(token, type, orderId);
    }

    @Override
    public Observable<TakeoutBaseBean> meituanDispatch(String token, String type, String orderId) {
        return ServiceFactory.findApiService(TakeoutApi.class).meituanDispatch(token, type, orderId);
    }

    @Override
    public Observable<TakeoutBaseBean<String>> zhongbaoDispatch(String token, String orderId, String accountCode) {
        return ServiceFactory.findApiService(TakeoutApi.class).zhongbaoDispatch(token, orderId, accountCode);
    }


    @Override
    public Observable<TakeoutBaseBean> zhongbaoPrepareDispatch(String partnerId,
                                                               String token,
                                                               String orderId,
                                                               String dispatcherBalanceShopperPrice,
                                                               String accountCode) {
        return ServiceFactory.findApiService(TakeoutApi.class).zhongbaoPrepareDispatch(partnerId, token, orderId, dispatcherBalanceShopperPrice, accountCode);
    }

    @Override
    public Observable<TakeoutBaseBean> zhongbaoUpdateDispatchTip(String partnerId,
                                                                 String orderId,
                                                                 String tipAmount,
                                                                 String tipCouponAmount,
                                                                 String accountCode) {
        return ServiceFactory.findApiService(TakeoutApi.class).zhongbaoUpdateDispatchTip(partnerId, orderId, tipAmount, tipCouponAmount, accountCode);
    }

    @Override
    public Observable<TakeoutBaseBean> zhongbaoConfirmDispatch(String token, String poiId, String orderId, String accountCode) {
        return ServiceFactory.findApiService(TakeoutApi.class).zhongbaoConfirmDispatch(token, poiId, orderId, accountCode);
    }
}
