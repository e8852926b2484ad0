/*
 * Wraps the two Eleme calls used by the settings screen. Each call looks up the ElemeApi service
 * from ServiceFactory and returns its Observable without subscribing, leaving subscription to the
 * presenter.
 */
package com.ixdenex.setting.takeout.model;

import com.ixdenex.base.bean.ElemeAuth;
import com.ixdenex.base.bean.ElemeShopInfo;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ElemeApi;

import rx.Observable;

public class EleSettingModel {
    public Observable<ElemeAuth> newBindingShop(String shop_id,String machine_id){
        return ServiceFactory.findApiService(ElemeApi.class).newBindingShop(shop_id,machine_id);
    }

    public Observable<ElemeShopInfo> getStoreInfo_V2(String shop_id,String machine_id){
        return ServiceFactory.findApiService(ElemeApi.class).getStoreInfo_V2(shop_id,machine_id);
    }
}
