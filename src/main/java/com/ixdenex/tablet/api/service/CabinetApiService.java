/*
 * Declares the form-encoded POST calls for cabinet operations: reordering by order number, opening
 * every cell, handling lost items and cancelling a refund. Each returns an RxJava Observable
 * parsed into CupboardResponse or OrderReceiving. The base URL is the one @YUrl names.
 */
package com.ixdenex.tablet.api.service;

import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.kds.model.CupboardResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Two of the four calls send Cache-Control: no-store so HTTP caches do not store the exchange. The
 * exception-handling call takes a free-form map, so its field names are set by the caller.
 */
@YUrl(UrlEnum.CABINET_URL)
public interface CabinetApiService {

    /**
     * 根据子单号重新推单
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-store")
    @POST("ajax/pinyuanBackRoomCreateOrderNum.htm")
    Observable<CupboardResponse> getCabinetBackRoomByOrderNum(
            @Field("orderId") String orderId,
            @Field("shopId") String shopId,
            @Field("takeCode") String takeCode,
            @Field("goodsDetails") String goodsDetails
    );

    /**
     * 打开所有柜子
     */
    @FormUrlEncoded
    @POST("ajax/pinyuanOpenOpenAll.htm")
    Observable<OrderReceiving> pinyuanOpenOpenAll(
            @Field("cabinetId") String cabinetId
    );


    /**
     * 丢件处理
     */
    @FormUrlEncoded
    @POST("ajax/pinyuanSolveExceptionsByCabinetCell.htm")
    Observable<OrderReceiving> solveExceptionsByCabinetCell(@FieldMap Map<String, Object> params);

    /**
     * 撤销退单
     * goodsIds 商品id串 逗号分割
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-store")
    @POST("ajax/cancelOrderOption.htm")
    Observable<CupboardResponse> cancelOrderOption(
            @Field("storeId") String storeId,
            @Field("orderNum") String orderNum,
            @Field("goodsIds") String goodsIds,
            @Field("cellNos") String cellNos
    );

}
