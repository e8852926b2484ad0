/*
 * Supplies the Alipay login screen's data calls as Rx observables. Each method looks up an API
 * service interface through ServiceFactory and returns that service's observable unchanged, so
 * subscribing, threading and error handling are left to the caller.
 */
package com.ixdenex.tablet.ui.launch.login.model;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.QrCodeResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.ui.launch.login.view.AliPayLoginContract;

import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import java.util.Map;

import rx.Observable;

public class AliPayLoginModel implements AliPayLoginContract.IModel {

    @Override
    public Observable<QrCodeResult> getQrCode(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getAlipayLoginUrl(params);
    }

    @Override
    public Observable<ShopperDetail> getShopperDetail(String tabletId, String token) {
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(tabletId, token);
    }

    @Override
    public Observable<MachineDetail> getMachineDetail(String shopCode, String token) {
        return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(shopCode, token);
    }

    @Override
    public Observable<BindShopperInfo> bindShopperInfo(String tabletId, String brand, String shopCode) {
        // The fourth argument is fixed here, so callers of the contract cannot supply it.
        return ServiceFactory.findApiService(SyncApiService.class).bindShopperInfo(tabletId, brand, shopCode, "");
    }

    /**
     * Forwards lineType unchanged; it makes the same request as
     * LoginModel.findClientFestivalTheme.
     */
    public Observable<LoginPageBackgroundBean> findClientFestivalTheme(int lineType){
        return ServiceFactory.findApiService(SyncApiService.class).findClientFestivalTheme(lineType);
    }
}
