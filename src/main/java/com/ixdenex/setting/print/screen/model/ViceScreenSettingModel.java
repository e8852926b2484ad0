/*
 * Fetches the product image path list by handing the parameter map to the SyncApiService from
 * ServiceFactory. The presenter subscribes to the returned Observable.
 */
package com.ixdenex.setting.print.screen.model;

import com.ixdenex.base.bean.ImgPath;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.setting.print.screen.view.ViceScreenSettingContract;

import java.util.Map;

import rx.Observable;

/**
 * 副屏设置.
 */

public class ViceScreenSettingModel implements ViceScreenSettingContract.Model {

    @Override
    public Observable<ImgPath> getGoodImagesPath(Map<String, Object> params) {
        return ServiceFactory.findApiService(SyncApiService.class).getGoodImagesPath(params);
    }


}
