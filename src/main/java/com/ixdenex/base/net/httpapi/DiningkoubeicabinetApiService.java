/*
 * Declares form-encoded POST calls for a store's takeaway cabinets. They list the store's
 * cabinets, read orders not yet checked out, bind an order to cells, and cancel a binding with a
 * reason. Binding is done either by named cells or by a cell count. Replies are parsed into
 * dedicated response beans rather than HttpResult, except getNoCheckoutOrder, whose reply is typed
 * as a plain String.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.KouBeiCupboardByCountDetailResponse;
import com.ixdenex.base.bean.KoubeiCupBoardCancleDetailResponse;
import com.ixdenex.base.bean.KoubeiCupboardDetailResponse;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Both bind methods post to the same kbdeliveryApply.htm path with storeId, orderNum, deviceId and
 * type. They differ only in sending cellNos as a String or cellNum as an int, so the server sees
 * which binding mode was used only by which of those keys is present.
 */
@YUrl(UrlEnum.KOUBEICABINET_URL)
public interface DiningkoubeicabinetApiService {
    /**
     * 查询所有可用的口碑外带柜信息
     */
    @FormUrlEncoded
    @POST("ajax/getKBDispensersByStoreId.htm")
    Observable<KoubeiCupboardDetailResponse> getKBDispensersByStoreId(@Field("storeId") String storeId);


  /**
   * Every map entry becomes one form field; Retrofit throws on a null key or value, so callers
   * must drop empty entries before the call.
   */
  @FormUrlEncoded
  @POST("ajax/getNoCheckoutOrder.htm")
  Observable<String> getNoCheckoutOrder(@FieldMap Map<String, Object> map);
    /**
     * 口碑外带柜获取打开格子的Code
     */
    @FormUrlEncoded
    @POST("ajax/kbdeliveryApply.htm")
    Observable<KouBeiCupboardByCountDetailResponse> bindKouBeiCupboardByCode(@Field("storeId") String storeId,
                                                                            @Field("orderNum") String orderNum,
                                                                            @Field("deviceId") String deviceId,
                                                                            @Field("cellNos") String cellNos,
                                                                            @Field("type") int  type);

    /**
     * 口碑外带柜,按照个数绑定口碑柜子
     */
    @FormUrlEncoded
    @POST("ajax/kbdeliveryApply.htm")
    Observable<KouBeiCupboardByCountDetailResponse> bindKouBeiCupboardByCount(@Field("storeId") String storeId,
                                                                             @Field("orderNum") String orderNum,
                                                                             @Field("deviceId") String deviceId,
                                                                             @Field("cellNum") int cellNum,
                                                                             @Field("type") int  type);

    /**
     * 口碑外带柜,取消绑定柜子
     */
    @FormUrlEncoded
    @POST("ajax/kbdeliveryCancel.htm")
    Observable<KoubeiCupBoardCancleDetailResponse> cancelBindKouBeiCupboard(@Field("storeId") String storeId,
                                                                            @Field("orderNum") String orderNum,
                                                                            @Field("reason") String  reason);
}
