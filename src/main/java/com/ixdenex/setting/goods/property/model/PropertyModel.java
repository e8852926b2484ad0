/*
 * Sends a new property or category upload by passing a parameter map to UploadApiService and
 * returning the resulting observable.
 */
package com.ixdenex.setting.goods.property.model;

import com.ixdenex.base.bean.UpLoadPropertyResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;

import java.util.Map;

import rx.Observable;

public class PropertyModel {

    public Observable<UpLoadPropertyResult> getUpLoadPropertyResult(Map<String,Object> param){//上传新增属性

        return ServiceFactory.findApiService(UploadApiService.class).upLoadProperty(param);

    }

}
