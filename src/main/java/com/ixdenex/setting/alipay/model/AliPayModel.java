/*
 * Wraps two requests on the ServerApiService returned by ServiceFactory and returns their
 * Observables as they are, so the caller subscribes and gets either the auth info or the raw text
 * of the bind reply.
 */
package com.ixdenex.setting.alipay.model;

import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ServerApiService;

import rx.Observable;

public class AliPayModel {
    /**
     * 口碑授权信息
     */
    public Observable<KoubeiInfo> getKoubeiAuthInfo(String shopperPid, String shopperId) {
        return ServiceFactory.findApiService(ServerApiService.class)
                .getKoubeiAuthInfo(shopperPid, shopperId);
    }

    /**
     * 口碑绑定
     */
    public Observable<String> getKoubeiBind(String shopperPid, String shopperId, String account,
                                            String accountName, String authCode) {
        // Arguments go on in the order account, accountName, authCode, which is not the order of
        // the presenter's koubeiBind parameters.
        return ServiceFactory.findApiService(ServerApiService.class)
                .getKoubeiBind(shopperPid, shopperId, account, accountName, authCode);
    }
}
