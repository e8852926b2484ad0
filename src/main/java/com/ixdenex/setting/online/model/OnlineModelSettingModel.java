/*
 * Network layer for the payment-mode setting: each method looks up an API service from
 * ServiceFactory and returns its Observable unsubscribed, so the caller handles subscription and
 * threading.
 */
package com.ixdenex.setting.online.model;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;

import calsavel.bean.ShopperDetail;

import java.util.Map;

import rx.Observable;

public class OnlineModelSettingModel {

    public OnlineModelSettingModel() {
    }

    public Observable<AreeOrderMsg> doUpdateConfiguration(Map<String, Object> params){
        return ServiceFactory.findApiService(UploadApiService.class).getPayMent(params);
    }

    public Observable<ShopperDetail> doUpdateShopperDetail(String shopperId, String machineId){
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(shopperId,machineId);
    }


}
