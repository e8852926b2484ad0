/*
 * Exposes the scan-order network calls as RxJava Observables. Each method looks up its API service
 * through ServiceFactory on every call and passes the caller's parameter map through unchanged.
 * Four methods use ScanApiService and one uses ViceMachineService, and the class itself holds no
 * state.
 */
package com.ixdenex.tablet.service.scanorder;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;

import java.util.Map;

import rx.Observable;

public class ScanOrderServerModel {

    public ScanOrderServerModel() { }


    public Observable<NewOrder> getNewOrder(Map<String,Object> map) {
        return ServiceFactory.findApiService(ScanApiService.class).getNewOrder(map);
    }


    public Observable<AreeOrderMsg> doAreeOrder(Map<String,Object> map) {
        return ServiceFactory.findApiService(ScanApiService.class).getAreeOrder(map);
    }

    public Observable<OrderReceiving> doOrderReceiving(Map<String, Object> map) {
        return ServiceFactory.findApiService(ScanApiService.class).getReceivingOrder(map);
    }

    public Observable<OrderReceiving> doOrderVerification(Map<String, Object> map) {
        // Has the same OrderReceiving result type as doOrderReceiving but calls a different
        // ScanApiService endpoint.
        return ServiceFactory.findApiService(ScanApiService.class).getdoOrderVerification(map);
    }

    /**
     * Unlike the other methods, this one goes to ViceMachineService and calls its
     * doCreateOrderMain endpoint.
     */
    public Observable<NanoHttpdCreateOrderParams> isOpenViceSaveOrder(Map<String, Object> map) {
        return ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(map);
    }


}
