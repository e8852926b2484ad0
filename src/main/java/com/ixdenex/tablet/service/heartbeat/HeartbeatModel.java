/*
 * Thin Rx wrapper that looks up UploadApiService from ServiceFactory on every call and returns its
 * Observables unchanged for HeartbeatPresenter to subscribe to.
 */
package com.ixdenex.tablet.service.heartbeat;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;

import calsavel.bean.NetworkInfoEty;

import java.util.Map;

import rx.Observable;

public class HeartbeatModel {

    public Observable<NetworkInfoEty> getNetworkIp() {
        return ServiceFactory.findApiService(UploadApiService.class).getNetworkIp();
    }

    public Observable<String> koubeiMerchantDeviceHeartbeatUpload(Map<String, Object> map) {
        return ServiceFactory.findApiService(UploadApiService.class).koubeiMerchantDeviceHeartbeatUpload(map);
    }
}
