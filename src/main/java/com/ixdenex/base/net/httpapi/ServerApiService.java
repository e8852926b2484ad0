/*
 * Declares three form-encoded Retrofit calls against the Cloud_FRONT base URL: a machine-detail
 * lookup and two calls that read or set a shopper's KouBei binding, each returning an RxJava
 * Observable.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.Cloud_FRONT)
public interface ServerApiService {

    /**
     * Returns the raw text of machineDetail.htm for the given shopper and machine, leaving parsing
     * to the caller.
     */
    @FormUrlEncoded
    @POST("ajax/machineDetail.htm")
    Observable<String> isVicePay(@Field("shopperId") String shopperId, @Field("machineId") String machineId);

    /**
     * 查询口碑信息
     */
    @FormUrlEncoded
    @POST("ajax/queryKoubeiAuthInfo.htm")
    Observable<KoubeiInfo> getKoubeiAuthInfo(@Field("shopperPid") String shopperPid, @Field("shopperId") String shopperId);

    /**
     * 口碑绑定
     */
    @FormUrlEncoded
    @POST("ajax/koubeiBind.htm")
    Observable<String> getKoubeiBind(@Field("shopperPid") String shopperPid, @Field("shopperId") String shopperId, @Field("shopperName") String
            shopperName, @Field("alipayShopId") String alipayShopId, @Field("alipayShopName") String alipayShopName);


}
