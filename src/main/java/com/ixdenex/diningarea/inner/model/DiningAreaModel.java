/*
 * Wraps remote calls in Observables that callers subscribe to. Each method looks up one of three
 * API service interfaces from ServiceFactory on every call and returns that call's Observable
 * unchanged, so the methods share no state. Placing a scanned order goes through ScanApiService
 * and listing table areas through ViceTableService. Saving an order before payment, table and
 * order operations and price queries go through ViceMachineService.
 */
package com.ixdenex.diningarea.inner.model;

import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import java.util.Map;

import rx.Observable;

public class DiningAreaModel {

    /**
     * Takes string-only parameters, unlike the other methods, whose maps take Object values.
     */
    public Observable<String> doPostAddOrder(Map<String, String> paramsMap) {
        return ServiceFactory.findApiService(ScanApiService.class)
                             .doPostAddOrder(paramsMap);
    }

    /**
     * Unlike the other calls, this one yields a parsed NanoHttpdCreateOrderParams rather than a
     * raw String response.
     */
    public Observable<NanoHttpdCreateOrderParams> doSaveOrderBeforeGoToPay(Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(ViceMachineService.class)
                             .doCreateOrderMain(paramsMap);
    }

    public Observable<String> operationViceDiningTable(Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(ViceMachineService.class)
                             .operationViceDiningTable(paramsMap);
    }

    /**
     * The only call here that takes no parameters.
     */
    public Observable<String> getDiningTableArea() {
        return ServiceFactory.findApiService(ViceTableService.class)
                             .getDiningTableArea();
    }

    public Observable<String> operationViceDiningTableWithPost(Map<String, Object> map) {
        return ServiceFactory.findApiService(ViceMachineService.class)
                             .operationViceDiningTableWithPost(map);
    }

    public Observable<String> operateOrder(Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(ViceMachineService.class)
                             .operateOrderWithPost(paramsMap);
    }

    public Observable<String> doQueryTotalPrice(Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(ViceMachineService.class)
                             .doQueryTotalPrice(paramsMap);
    }
}
