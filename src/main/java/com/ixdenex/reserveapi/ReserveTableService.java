/*
 * Retrofit declaration of the reservation HTTP endpoints, where each method is a form-encoded POST
 * whose reply is wrapped in an RxJava Observable of HttpResult. Two calls read and update the
 * store's reservation config from storeId and sign fields. Three list, add and update reservation
 * orders from a field map built by the caller.
 */
package com.ixdenex.reserveapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveConfig;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.RESERVE_URL)
public interface ReserveTableService {
    @FormUrlEncoded
    @POST("ajax/getReserveShopConfig.htm")
    Observable<HttpResult<ReserveConfig>> syncReserveConfig(@Field("storeId") String storeId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("ajax/updateReserveShopConfig.htm")
    Observable<HttpResult> updateReserveShopConfig(@Field("storeId") String storeId, @Field("sign") String sign,
                                                   @Field("isSupport") String isSupport);

    @FormUrlEncoded
    @POST("ajax/getReserveTableOrder.htm")
    Observable<HttpResult<List<OrderReserveTable>>> getReserveTableOrder(
            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("ajax/addReserveTableOrder.htm")
    Observable<HttpResult<OrderReserveTable>> addReserveTableOrder(
            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("ajax/updateReserveTableOrder.htm")
    Observable<HttpResult> updateReserveTableOrder(
            @FieldMap Map<String, String> fields);

}
