/*
 * Thin model that returns the scan API's Observables for adding an order and for updating an
 * order's status; the presenter subscribes to them and parses the string replies.
 */
package com.ixdenex.tablet.service.h5;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;

import java.util.Map;

import rx.Observable;

public class UploadOrder2H5Model{

    public Observable<String> doPostAddOrder(Map<String, String> params){
        return ServiceFactory.findApiService(ScanApiService.class).doPostAddOrder(params);
    }

    public Observable<String> getUpdateOrderStatus(Map<String, Object> params){
        return ServiceFactory.findApiService(ScanApiService.class).getUpdateOrderStatue(params);
    }
}
