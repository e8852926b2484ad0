/*
 * Implements IModel. It issues the network calls that switch reservations on or off and fetch the
 * config, and hands local writes to ReserveConfigBiz. Each request is signed with MD5 over shared
 * constants and the shopper id. Returned Observables are cold: nothing is sent until the presenter
 * subscribes.
 */
package com.ixdenex.reserve.inner;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;
import com.ixdenex.reserveapi.ReserveTableService;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ReserveConfig;

import rx.Observable;

public class ReserveModel implements ReserveContract.IModel {

    /**
     * 请求服务器，修改通知
     * @param shopperId 用户id
     * @param isSupport 1:开启，0：关闭
     * @return
     */
    @Override
    public Observable<HttpResult> updateSupportMsg(String shopperId, int isSupport) {
        // Same signing formula as ReserveCommonModel.findValidDatas, with shopperId in place of
        // the shop id.
        String sign = MD5.md5crypt(AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode);

        ReserveTableService service = ServiceFactory.findApiService(ReserveTableService.class);
        // The flag travels as text, so isSupport 1 is sent as "1".
        return service.updateReserveShopConfig(shopperId,sign,"" + isSupport);
    }


    /**
     *  请求服务器更新成功后，更新本地
     * @param shopperId 用户id
     * @param isSupport 1:开启，0：关闭
     * @return
     */
    @Override
    public boolean updateLocalSupportMsg(String shopperId, int isSupport) throws RuntimeException {

        // Whatever ReserveConfigBiz throws propagates. The presenter calls this inside an Rx map,
        // so a throw ends that stream with an error.
        return IManager.ManagerFactory.getService(ReserveConfigBiz.class).updateLocalSupportMsg(shopperId,isSupport);
    }




    @Override
    public Observable<HttpResult<ReserveConfig>> getReserveConfig() {
        // Unlike updateSupportMsg, the shopper id is not passed in. It is read from the first
        // stored cloud login message.
        CloudLoginMessage model = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        String shopperId = model.getShopperId();
        String sign = MD5.md5crypt(AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode);
        return ServiceFactory.findApiService(ReserveTableService.class).syncReserveConfig(shopperId,sign);
    }
}
