/*
 * Puts the Eleme contract's remote operations together: each method gets an ElemeApi service from
 * ServiceFactory and returns that service's Observable without subscribing to it. Store info,
 * binding, open and close, order lists and searches, order handling, refunds, delivery info and
 * order upload all follow this pattern. getBindingStatus, getOrder and searchByTelephone take a
 * flag that decides which service they use. When the flag is false they use one built with the
 * extra arguments 20 and "ElemeApi_timeout". handlerOrder also reads the local config to add an
 * operator value to the request.
 */
package com.ixdenex.waimai.inner.eleme.model;

import com.ixdenex.base.bean.ElemeAuth;
import com.ixdenex.base.bean.ElemeAuthInfo;
import com.ixdenex.base.bean.ElemeChangeOpenStatus;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.ElemeShopInfo;
import com.ixdenex.base.bean.GetOrders;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ElemeApi;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.waimai.inner.eleme.view.ELeMeContract;

import java.util.Map;

import rx.Observable;

public class ELeMeModel implements ELeMeContract.Model {

    @Override
    public Observable<ElemeShopInfo> getStoreInfo(String accessToken, String shopId) {
        return ServiceFactory.findApiService(ElemeApi.class).getStoreInfo_V2(accessToken, shopId);
    }

    @Override
    public Observable<ElemeAuthInfo> getBindingStatus(String accessToken, String shopId, boolean bindingSuccess) {
        // When bindingSuccess is true the default service is used; when it is false the call goes
        // through the variant built with 20 and "ElemeApi_timeout".
        if (bindingSuccess)
            return ServiceFactory.findApiService(ElemeApi.class).getBindingStatus_V2(accessToken, shopId);
        else
            return ServiceFactory.findApiService(ElemeApi.class, 20, "ElemeApi_timeout").getBindingStatus_V2(accessToken, shopId);
    }

    @Override
    public Observable<ElemeChangeOpenStatus> changeStoreOpenOrClose(String accessToken, String shopId, String isOpen) {
        return ServiceFactory.findApiService(ElemeApi.class).changeStoreOpenOrClose_V2(accessToken, shopId, isOpen);
    }

    @Override
    public Observable<ElemeOrderList> getOrder(Map<String, String> param, boolean result) {
        // The result flag chooses the service in the same way: the default one when it is true,
        // the "ElemeApi_timeout" variant when it is false.
        if (result)
            return ServiceFactory.findApiService(ElemeApi.class).getOrder_V2(param);
        else
            return ServiceFactory.findApiService(ElemeApi.class, 20, "ElemeApi_timeout").getOrder_V2(param);
    }

    @Override
    public Observable<ElemeOrderList> searchByOrderId(Map<String, String> orderId) {
        // Unlike the telephone search, this search always uses the default service.
        return ServiceFactory.findApiService(ElemeApi.class).searchByOrderId_V2(orderId);
    }

    @Override
    public Observable<ElemeOrderList> searchByTelephone(Map<String, String> telephone, boolean result) {
        if (result)
            return ServiceFactory.findApiService(ElemeApi.class).searchByTelephone_V2(telephone);
        else
            return ServiceFactory.findApiService(ElemeApi.class, 20, "ElemeApi_timeout").searchByTelephone_V2(telephone);
    }

    @Override
    public Observable<ElemeAuth> oldBindingShop(String accessToken, String shopId, String wid) {
        // The old binding flow sends wid as well, while newBindingShop sends only the token and
        // shop id.
        return ServiceFactory.findApiService(ElemeApi.class).oldBindingShop(accessToken, shopId, wid);
    }

    @Override
    public Observable<ElemeAuth> newBindingShop(String accessToken, String shopId) {
        return ServiceFactory.findApiService(ElemeApi.class).newBindingShop(accessToken, shopId);
    }

    @Override
    public Observable<GetOrders> handlerOrder(String orderId, String accessToken, String shopId) {
        String rNo;
        // A config key of "1" sends the user name as rNo; any other key, including null, sends the
        // job number.
        if ("1".equals(BaseApp.getInstance().getConfigXml().getKey())) {
            rNo = BaseApp.getInstance().getConfigXml().getUserName();
        } else {
            rNo = BaseApp.getInstance().getConfigXml().getJobNum();
        }
        return ServiceFactory.findApiService(ElemeApi.class).handlerOrder_V2(orderId, accessToken, shopId, rNo);
    }

    @Override
    public Observable<GetOrders> agreeDefund(String orderId, String accessToken, String shopId) {
        return ServiceFactory.findApiService(ElemeApi.class).agreeDefund_V2(orderId, accessToken, shopId);
    }

    @Override
    public Observable<GetOrders> refuseOrders(String orderId, String accessToken, String shopId, String remark) {
        return ServiceFactory.findApiService(ElemeApi.class).refuseOrders_V2(orderId, accessToken, shopId, remark);
    }

    @Override
    public Observable<GetOrders> disagreeRefund(String orderId, String accessToken, String shopId, String remark) {
        return ServiceFactory.findApiService(ElemeApi.class).disagreeRefund_V2(orderId, accessToken, shopId, remark);
    }

    @Override
    public Observable<GetOrders> addDeliverInfo(String orderId, String accessToken, String shopId, String name, String telephone, String remark) {
        return ServiceFactory.findApiService(ElemeApi.class).addDeliverInfo_V2(orderId, accessToken, shopId, name, telephone, remark);
    }

    /**
     * Sends the given map to uploadDowngradedOrder on the default service and returns its String
     * result as an Observable.
     */
    public Observable<String> uploadElemeOrderByStatus(Map<String, String> orderId) {
        return ServiceFactory.findApiService(ElemeApi.class).uploadDowngradedOrder(orderId);
    }
}
