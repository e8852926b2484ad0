/*
 * Retrofit interface that POSTs the store ID, shop ID and invoke source as query parameters to
 * permissionsSyn.htm and emits the CommonResult-wrapped SyncResponseModel as an RxJava Observable.
 */
package com.ixdenex.jurisdiction.api;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.jurisdiction.api.request.CommonResult;
import com.ixdenex.jurisdiction.api.response.SyncResponseModel;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

@YUrl(UrlEnum.JURISDICTION_SYNC)
public interface JurisdictionSyncApiService {
    @POST("permissionsSyn.htm")
    Observable<CommonResult<SyncResponseModel>> sync(
            @Query("storeId") long storeId,
            @Query("shopId") long shopId,
            @Query("invokeSource") long invokeSource);
}
