/*
 * Builds the network requests for the main screen and returns each as an unsubscribed rx
 * Observable. Every method looks up a service interface through ServiceFactory (sync, upload or
 * general API) and forwards its arguments unchanged. No request runs until the presenter
 * subscribes to the returned Observable. The model holds no state, so methods can be called in any
 * order.
 */
package com.ixdenex.tablet.ui.main.model;

import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.NoticeInfo;
import com.ixdenex.base.bean.SmsNotEnoughModle;
import com.ixdenex.base.bean.UpdateUserRecordInfo;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;

import java.util.Map;

import rx.Observable;

public class MainModel {

    public Observable<NoticeInfo> getSystemNotice(Map<String,Object> map){
        return ServiceFactory.findApiService(SyncApiService.class).getSystemNotice(map);
    }

    public Observable<UpdateUserRecordInfo> setUpdateUserRecordStatus(String storeId,String machineId,String serial){
        // The status argument is always the fixed string "1", so callers only supply the store,
        // the machine and the device serial.
        return ServiceFactory.findApiService(UploadApiService.class).updateUserRecordStatus(storeId,machineId,"1",serial);
    }

    public Observable<String> createBasisWhiteBoxBind(Map<String,Object> maps){
        return ServiceFactory.findApiService(UploadApiService.class).createBasisWhiteBoxBind(maps);
    }

    public Observable<HardwareDetail> queryHardware(Map<String,Object> map){
        return ServiceFactory.findApiService(SyncApiService.class).queryHardware(map);
    }


    /**
     * POS-安全服务-获取机器校验密钥接口
     * @param storeId
     * @param machineId
     * @param shopId
     * @param invokeSource
     * @return
     */
    public Observable<String> getSign(String storeId, String machineId, String shopId, String invokeSource){
        return ServiceFactory.findApiService(SyncApiService.class).getSign(storeId,machineId,shopId,invokeSource);
    }

    /**
     * POS-安全服务-机器有效性校验接口
     * @return
     */
    public Observable<HttpResult<MachineValidBean>> getMachineValid(Map<String,Object> maps){
        // The response stays wrapped in HttpResult, so the caller reads the code, sub_msg and data
        // itself instead of receiving a bare bean.
        return ServiceFactory.findApiService(SyncApiService.class).getMachineValid(maps);
    }

    public Observable<SmsNotEnoughModle> checkSmsCount(String shopperId){
        return ServiceFactory.findApiService(ApiService.class).checkMsgCount(shopperId);
    }
}
