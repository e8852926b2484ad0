/*
 * Retrofit declarations for calls to the host machine. Each method maps to one endpoint, and the
 * returned rx Observable sends nothing until it is subscribed. Most calls return the raw body as a
 * String for the caller to parse. The order-creation and online-pay calls return
 * NanoHttpdCreateOrderParams, and the estimate queries return GoodsEstimateEty objects or lists.
 * Parameters travel as form fields (@FieldMap), as URL query pairs (@QueryMap, @Query), or as a
 * fixed query written into the path, such as classCode. All methods except the two ajax
 * order-creation calls send Cache-Control: no-store.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

@YUrl(UrlEnum.MAINVICE_URL)
public interface ViceMachineService {
    //向主机发送post请求
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("/")
    Observable<String>doPostTOHost(@FieldMap Map<String,Object> params);

    //向主机发送post请求
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarix/common")
    Observable<String>doPostTOHost2(@FieldMap Map<String,Object> params);

    //查询主机订单分布情况
    @GET("norlarixPos/getOrderGetAll.htm")
    @Headers("Cache-Control:no-store")
    Observable<String>getRestOrder(@QueryMap Map<String,Object> params);

    //查看待下单订单
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/queryPendingOrder.htm")
    Observable<String>queryPendingOrder(@FieldMap Map<String,Object> params);

    //查看主机订单详情（针对于副机下单到主机后的商品详情）
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/queryOrderGoodsFromMain.htm")
    Observable<String>queryOrderGoodsFromMain(@FieldMap Map<String,Object> params);

    //操作订单
    @GET("norlarixPos/operateOrder.htm")
    @Headers("Cache-Control:no-store")
    Observable<String>operateOrder(@QueryMap Map<String,Object> params);

    //操作订单（post）
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/operateOrderWithPost.htm")
    Observable<String>operateOrderWithPost(@FieldMap Map<String,Object> params);

    //从主机获取整个店的订单数量
    @GET("norlarix/getRestOrderCount.htm")
    @Headers("Cache-Control:no-store")
    Observable<HttpResult<String>> getRestOrderCount(@QueryMap Map<String, Object> params);

    //查看主机是否开启副机线上订单
    @GET("norlarixPos/isOpenViceOnlineOrder.htm")
    @Headers("Cache-Control:no-store")
    Observable<String>isOpenViceByOnlineOrder(@QueryMap Map<String,Object> params);

    //操作桌号主副机
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/operationViceDiningTable.htm")
    Observable<String>operationViceDiningTable(@FieldMap Map<String,Object> params);

    //操作桌号主副机（post）
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/operationViceDiningTableWithPost.htm")
    Observable<String>operationViceDiningTableWithPost(@FieldMap Map<String,Object> params);

    //查看日志相关接口
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/operateNetWorkRequestRecording.htm")
    Observable<String>operateNetWorkRequestRecording(@FieldMap Map<String,Object> params);

    //sync setting
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarix/syncSetting.htm")
    Observable<String>syncSetting(@FieldMap Map<String,Object> params);

    //手动上传
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/uploadManually.htm")
    Observable<String>uploadManually(@FieldMap Map<String,Object> params);

    /**
     * Form-encoded POST to ajax/doCreateOrder.htm that omits the Cache-Control header the other
     * host calls set. The body is converted straight into NanoHttpdCreateOrderParams rather than
     * returned as a String.
     */
    @FormUrlEncoded
    @POST("ajax/doCreateOrder.htm")
    Observable<NanoHttpdCreateOrderParams>doCreateOrderMain(@FieldMap Map<String,Object> params);

    /**
     * Same form encoding and converted result as doCreateOrderMain, sent to
     * ajax/doCreateOrderPay.htm and likewise without Cache-Control.
     */
    @FormUrlEncoded
    @POST("ajax/doCreateOrderPay.htm")
    Observable<NanoHttpdCreateOrderParams>doCreateOrderPay(@FieldMap Map<String,Object> params);

    /**
     * Form-encoded POST to the norlarix path, not norlarixPos; the response arrives as a raw string.
     */
    @FormUrlEncoded
    @Headers("Cache-Control:no-store")
    @POST("norlarix/payOperation.htm")
    Observable<String> payOperation(@FieldMap Map<String, Object> params);

    /**
     * 副機請求主機預結賬
     */
    @GET("norlarixPos/doQueryTotalPrice.htm")
    @Headers("Cache-Control:no-store")
    Observable<String> doQueryTotalPrice(@QueryMap Map<String,Object> params);


    /*************************************************线上*******************************************************/
    //通知主机发起线上支付
    @Headers("Cache-Control:no-store")
    @POST("norlarixPos/notifyMainInvokeOnlinePay.htm")
    Observable<NanoHttpdCreateOrderParams> notifyMainInvokeOnlinePay(@QueryMap Map<String,Object> params);


    /*************************************************估清*******************************************************/
    //查询估清
    @GET("norlarixPos/queryEstimates.htm?classCode=14007")
    @Headers("Cache-Control:no-store")
    Observable<GoodsEstimateEty> queryEstimateByIdAndTime(@Query("goodsId") String goodId, @Query("time") String time);

    //查询估清
    @GET("norlarixPos/queryEstimates.htm?classCode=14008")
    @Headers("Cache-Control:no-store")
    Observable<List<GoodsEstimateEty>> queryEstimateByTime(@Query("time") String time);

    //查询估清
    @GET("norlarixPos/queryEstimates.htm?classCode=14002")
    @Headers("Cache-Control:no-store")
    Observable<List<GoodsEstimateEty>> queryEstimates();

    //刷新估清
    @GET("norlarixPos/refreshEstimate.htm?classCode=14005")
    @Headers("Cache-Control:no-store")
    Observable<String> refreshEstimate(@Query("estimateMap") String estimateMap);
}
