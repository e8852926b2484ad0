/*
 * Declares Retrofit calls that a secondary terminal makes for orders, and each one returns an
 * RxJava Observable. Five GET calls use two relative endpoints. Their fixed classCode/code query
 * pairs tell the operations apart, they pass the order number as orderNum, and they send
 * Cache-Control: no-store so that no cached reply is used. Their replies come back as raw strings.
 * Payment follows the numbered steps: the mixed-or-separate check, the main-terminal scan lookup,
 * and then a form-encoded POST. That POST sends the caller's map as fields and returns
 * NanoHttpdCreateOrderParams.
 */
package com.ixdenex.vice.localhttpapi;

import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path below is relative, with no scheme or host. This same tag also marks ViceTableService.
 */
@YUrl(UrlEnum.MAINVICE_URL)

public interface ViceOrderService {


    /**
     * 副机查询订单详情
     */
  @GET("norlarixPos/operationViceOrder.htm?classCode=20001&code=2000")
    @Headers("Cache-Control: no-store")
   Observable<String> queryOrderByOrderNum(
            @Query("orderNum") String orderNum
    );

    /**
     * 副机查询桌台---扫码后，查询自己对应的桌台和订单
     */
    @GET("norlarixPos/operationViceOrder.htm?classCode=20001&code=2018")
    @Headers("Cache-Control: no-store")
    Observable<String> quiryOrderByNum(
            @Query("orderNum") String orderNum
    );

    /**
     * 副机支付第一步，查询是混合支付还是独立支付
     */
    @GET("norlarixPos/operationViceOrder.htm?classCode=20001&code=2020")
    @Headers("Cache-Control: no-store")
    Observable<String> queryOrderMixPay(@Query("orderNum") String orderNum);

    /**
     * 副机支付第二步，主机扫码订单查询
     */
    @GET("norlarixPos/operationViceOrder.htm?classCode=20001&code=2021")
    @Headers("Cache-Control: no-store")
    Observable<String> queryMainSweepOrderByNum(@Query("orderNum") String orderNum);

    /**
     * 副机支付第三步，订单支付
     */
    @FormUrlEncoded
    @POST("ajax/doCreateOrderPay.htm")
     Observable<NanoHttpdCreateOrderParams> doCreateOrderPay(@FieldMap Map<String, Object> parameter);


    /**
     * 创建上传数据
     */
    @GET("norlarixPos/doCreateUploadOrderData.htm?classCode=20001&code=2031")
    @Headers("Cache-Control: no-store")
    Observable<String> createUploadOrderData(@Query("orderNum") String orderNum);


}
