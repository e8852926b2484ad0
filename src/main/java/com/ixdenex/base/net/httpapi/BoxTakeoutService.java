/*
 * Declares the form-encoded POST calls for takeout orders and the shop's takeout state. They cover
 * checking one order, listing unconfirmed orders, accepting or refusing, starting and finishing
 * delivery, cancelling, and reading or switching whether the shop is open. Every reply is an
 * HttpResult, typed only for the order list and the shop configuration and left raw elsewhere.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.ShopStatus;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * BaiduApi and HuaWeiApi carry the same YUrl tag as this interface.
 */
@YUrl(UrlEnum.SWEEP_WAIMAI)
public interface BoxTakeoutService {
  /**
   * 获取当前单号的订单信息
   */
  @FormUrlEncoded
  @POST("findOrder.htm")
  Observable<HttpResult>checkOrderHasUpload(@Field("orderNum") String orderNum);

  /**
   * 查询出所有未确认的外卖订单
   */
  @FormUrlEncoded
  @POST("getUnconfirmedOrderForWaimai.htm")
  Observable<HttpResult<List<NewOrder.OrdersBean>>> getUnsureTakeoutOrders(@FieldMap Map<String,Object>map);

  /**
   * 接单
   */
  @FormUrlEncoded
  @POST("confirmWaimaiV2.htm")
  Observable<HttpResult>doGetOrder(@FieldMap Map<String,String>map);

  /**
   * 拒单
   */
  @FormUrlEncoded
  @POST("refuseForWaimai.htm")
  Observable<HttpResult>doRefused(@FieldMap Map<String,String>map);

  /**
   * Reads the takeout configuration for one store and parses it into ShopStatus.
   */
  @FormUrlEncoded
  @POST("getTakeOutConfig.htm")
  Observable<HttpResult<ShopStatus>> getShopStatus(@Field("storeId") String storeId);

  /**
   * takeOutOpen is sent as the decimal text of status; the shown code puts no limit on which int
   * values are passed.
   */
  @FormUrlEncoded
  @POST("modifyBusinessState.htm")
  Observable<HttpResult> changeShopOpenStatus(@Field("storeId")String  storeId, @Field("takeOutOpen") int  status);

  /**
   *
   * 外卖
   * 配送中的列表
   */
  @POST("addDelivery.htm")
  @FormUrlEncoded
  Observable<HttpResult> doSend(@FieldMap Map<String,String> map);

  /**
   * 外卖，完成配送
   */
  @POST("finishDelivery.htm")
  @FormUrlEncoded
  Observable<HttpResult> sendFinish(@Field("orderNum") String  orderNum);


  /**
   * The map's entries become the form fields exactly as given, so the caller must supply every key
   * the endpoint needs. Retrofit throws on a null key or value in a field map.
   */
  @POST("cancelOrder.htm")
  @FormUrlEncoded
  Observable<HttpResult> cancelOrder(@FieldMap Map<String,String>map);

}
