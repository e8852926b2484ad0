/*
 * Declares form-encoded POST calls for takeout orders and the restaurant they belong to. They
 * cover querying and switching business status, checking and granting authorisation, and an older
 * binding call that also sends a restaurantId. For orders they cover listing, confirming,
 * refusing, agreeing to or declining refunds, uploading downgraded orders and adding delivery
 * details. Action calls reply with GetOrders, and listing and search calls reply with an
 * order-list bean. The unconfirmed listing and both searches post to the same status-query path,
 * so what they return depends only on the map the caller builds.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.ElemeAuth;
import com.ixdenex.base.bean.ElemeAuthInfo;
import com.ixdenex.base.bean.ElemeChangeOpenStatus;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.ElemeShopInfo;
import com.ixdenex.base.bean.GetOrders;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.TAKEOUT_ELEME)
public interface ElemeApi {
  /**
   * 查询餐厅营业状态
   */
  @FormUrlEncoded
  @POST("elemeV2/getBusinessStatus.htm")
  Observable<ElemeShopInfo> getStoreInfo_V2(
      @Field("shopperId") String shopId,
      @Field("machineId") String machineId);


  //查询授权状态
  @FormUrlEncoded
  @POST("elemeV2/queryElemeAuth.htm")
  Observable<ElemeAuthInfo> getBindingStatus_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId);

  /**
   * 绑定餐厅
   *
   * @param shopId    商户id
   * @param machineId 机器id
   */
  @FormUrlEncoded
  @POST("elemeV2/grantElemeAuth.htm")
  Observable<ElemeAuth> newBindingShop(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId);

  //旧的绑定
  @FormUrlEncoded
  @POST("eleme/bindingRestaurant.htm")
  Observable<ElemeAuth> oldBindingShop(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("restaurantId") String restaurantId);


  /**
   * 获取未确认订单
   */
  @FormUrlEncoded
  @POST("elemeV2/findElemeOrderByStatus.htm")
  Observable<ElemeOrderList> getOrder_V2(@FieldMap Map<String, String> map);

  /**
   * 确认
   */
  @FormUrlEncoded
  @POST("elemeV2/processOrder.htm")
  Observable<GetOrders> handlerOrder_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("elemeOrderId") String orderId,
          @Field("job_num") String jobNum);

  /**
   * 上传降级订单
   */
  @FormUrlEncoded
  @POST("elemeV2/manualUploadV2.htm")
  Observable<String> uploadDowngradedOrder(@FieldMap Map<String, String> map);

  /**
   * 拒单
   * refundOrder.htm
   */
  @FormUrlEncoded
  @POST("elemeV2/refundOrder.htm")
  Observable<GetOrders> refuseOrders_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("elemeOrderId") String orderId,
          @Field("refundReason") String desc);

  /**
   * 营业状态
   *
   * @param shopId    商户id
   * @param machineId 机器id
   */
  @FormUrlEncoded
  @POST("elemeV2/swithBusinessStatus.htm")
  Observable<ElemeChangeOpenStatus> changeStoreOpenOrClose_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("businessStatus") String status);

  //查询
  @FormUrlEncoded
  @POST("elemeV2/findElemeOrderByStatus.htm")
  Observable<ElemeOrderList> searchByOrderId_V2(@FieldMap Map<String, String> map);

  //查询
  @FormUrlEncoded
  @POST("elemeV2/findElemeOrderByStatus.htm")
  Observable<ElemeOrderList> searchByTelephone_V2(@FieldMap Map<String, String> map);

  /**
   * 同意顾客 退款申请
   */
  @FormUrlEncoded
  @POST("elemeV2/agreeRefundOrder.htm")
  Observable<GetOrders> agreeDefund_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("elemeOrderId") String orderID);

  /**
   * 不同意顾客退款申请
   */
  @FormUrlEncoded
  @POST("elemeV2/disagreeRefundOrder.htm")
  Observable<GetOrders> disagreeRefund_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("elemeOrderId") String orderId,
          @Field("refundReason") String desc);

  @FormUrlEncoded
  @POST("elemeV2/addDeliverInfo.htm")
  Observable<GetOrders> addDeliverInfo_V2(
          @Field("shopperId") String shopId,
          @Field("machineId") String machineId,
          @Field("elemeOrderId") String orderId,
          @Field("deliverName") String deliverName,
          @Field("deliverPhone") String deliverPhone,
          @Field("deliverInfo") String deliverInfo);

  /**
   * Takes the same kind of caller-built map as the status query but posts to a separate path, and
   * returns the same order-list type.
   */
  @FormUrlEncoded
  @POST("elemeV2/findThirdElemeOrderByStatus.htm")
  Observable<ElemeOrderList> getThirdElemeOrder(@FieldMap Map<String, String> map);
}
