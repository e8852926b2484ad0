/*
 * Retrofit interface that POSTs an UploadRequestModel, serialized by the configured converter as
 * the request body, to sysuser/syncData.htm and emits the CommonResult-wrapped UploadResponseModel
 * as an Observable.
 */
package com.ixdenex.jurisdiction.api;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.jurisdiction.api.request.CommonResult;
import com.ixdenex.jurisdiction.api.request.UploadRequestModel;
import com.ixdenex.jurisdiction.api.response.UploadResponseModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.UPLOAD_URL)
public interface JurisdictionUploadApiService {
    @POST("sysuser/syncData.htm")
    Observable<CommonResult<UploadResponseModel>> upload(@Body UploadRequestModel model);
}
