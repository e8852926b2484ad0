/*
 * Data layer for the push presenter: each method returns the API service's observable as is, one
 * forwarding a parameter map to the vice-machine order creation call, the other polling pending
 * messages for a store and machine.
 */
package com.ixdenex.tablet.service.push;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.takeout.PollingMsgBaseBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;

import java.util.Map;

import rx.Observable;

public class PushServerModel {
    public Observable<NanoHttpdCreateOrderParams> isOpenViceSaveOrder(Map<String,Object> param) {
        return ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(param);
    }
    /**
     * isHostMachine arrives as a string, "1" or "0" as built by the presenter.
     */
    public Observable<PollingMsgBaseBean> getPollingMsg(String shopper_id, String machine_id, String isHostMachine) {
        NorlaRixLogger.getLogger().logService("storeId:", shopper_id + "isHostMachine: " + machine_id+"isHostMachine: " + isHostMachine);
        return ServiceFactory.findApiService(ScanApiService.class).getPollingMsg(shopper_id, machine_id, isHostMachine);
    }
}
