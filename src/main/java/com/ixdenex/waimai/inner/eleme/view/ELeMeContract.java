/*
 * Declares the data operations for the delivery platform: reading shop info and binding status,
 * binding a shop, opening or closing it, querying and searching orders, and acting on single
 * orders. Each operation returns an RxJava 1 rx.Observable, so callers must subscribe before any
 * result arrives.
 */
package com.ixdenex.waimai.inner.eleme.view;

import com.ixdenex.base.bean.ElemeAuth;
import com.ixdenex.base.bean.ElemeAuthInfo;
import com.ixdenex.base.bean.ElemeChangeOpenStatus;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.ElemeShopInfo;
import com.ixdenex.base.bean.GetOrders;

import java.util.Map;

import rx.Observable;

/**
 * 饿了么外卖：店铺绑定、营业状态、订单查询和处理。
 */
public interface ELeMeContract {

    /**
     * Most per-order actions take the same orderId, accessToken and shopId triple. refuseOrders
     * and disagreeRefund add a remark, and addDeliverInfo adds a name, telephone and remark.
     */
    interface Model {
        Observable<ElemeShopInfo> getStoreInfo(String accessToken, String shopId);

        Observable<ElemeAuthInfo> getBindingStatus(String accessToken, String shopId, boolean bindingSuccess);

        /**
         * The open state is passed as a String, not a boolean.
         */
        Observable<ElemeChangeOpenStatus> changeStoreOpenOrClose(String accessToken, String shopId, String isOpen);

        Observable<ElemeOrderList> getOrder(Map<String, String> param, boolean result);

        /**
         * Takes a parameter map, not a bare order id string.
         */
        Observable<ElemeOrderList> searchByOrderId(Map<String, String> orderId);

        Observable<ElemeOrderList> searchByTelephone(Map<String, String> telephone, boolean result);

        Observable<ElemeAuth> oldBindingShop(String accessToken, String shopId, String wid);

        Observable<ElemeAuth> newBindingShop(String accessToken, String shopId);

        Observable<GetOrders> handlerOrder(String orderId, String accessToken, String shopId);

        Observable<GetOrders> agreeDefund(String orderId, String accessToken, String shopId);

        Observable<GetOrders> refuseOrders(String orderId, String accessToken, String shopId, String remark);

        Observable<GetOrders> disagreeRefund(String orderId, String accessToken, String shopId, String remark);

        Observable<GetOrders> addDeliverInfo(String orderId, String accessToken, String shopId, String name, String telephone, String remark);
    }
}
