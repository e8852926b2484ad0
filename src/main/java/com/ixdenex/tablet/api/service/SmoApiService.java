/*
 * Declares form-encoded POST calls on the SMOAPI_URL backend, the base URL ApiManager also uses
 * when it builds this interface. Every method returns an RxJava Observable. Most take a free-form
 * field map, so the field names come from the caller. A few take a single orderNum or storeId.
 * Results arrive as a raw String the caller must parse, as HttpResult, or as a dedicated model
 * bean.
 */
package com.ixdenex.tablet.api.service;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderDetail;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPayNotFinishModel;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPayStateModel;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPostPayPrcoessModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Suppresses every compiler and IDE warning inside this interface.
 */
@YUrl(UrlEnum.SMOAPI_URL)
@SuppressWarnings("ALL")
public interface SmoApiService {

    @FormUrlEncoded
    @POST("ajax/updateOrderLockStatus.htm")
    Observable<String> updateOrderLockStatus(@FieldMap Map<String, Object> map);

    //接受退款
    @FormUrlEncoded
    @POST("koubei/acceptRefund.htm")
    Observable<String> acceptRefund(@FieldMap Map<String, Object> map);

    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("koubei/autoProcessOrder.htm")
    Observable<String> autoProcessOrder(@FieldMap Map<String, Object> map);

    /**
     * 结算
     */
    @FormUrlEncoded
    @POST("koubei/settleAccounts.htm")
    Observable<KoubeiPayStateModel> checkoutOrder(@Field("orderNum") String orderNum);

    /**
     * Table merging posts to a V3 path, and its reply is parsed as HttpResult rather than a raw
     * String.
     */
    @FormUrlEncoded
    @POST("koubei/mergeTableV3.htm")
    Observable<HttpResult> doMergeTable(@FieldMap Map<String, Object> map);

    /**
     * 是否需要稍后打印
     */
    @FormUrlEncoded
    @POST("koubei/getIsPrint.htm")
    Observable<String> getIsPrint(@Field("orderNum") String orderNum);

    /**
     * 获取口碑订单列表
     */
    @FormUrlEncoded
    @POST("koubei/getKoubeiOrderByPage.htm")
    Observable<KoubeiOrderBean> getKoubeiOrder(@FieldMap Map<String, Object> map);

    /**
     * 根据订单号获取口碑订单详情
     */
    @FormUrlEncoded
    @POST("koubei/getKoubeiOrderByOrderNum.htm")
    Observable<KoubeiOrderDetail> getKoubeiOrderByOrderNum(@FieldMap Map<String, Object> map);

    /**
     * 获取口碑订单列表
     */
    @FormUrlEncoded
    @POST("koubei/getKoubeiOrder.htm")
    Observable<KoubeiOrderBean> getKoubeiOrderV2(@FieldMap Map<String, Object> map);

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("koubei/getOrderPayStatus.htm")
    Observable<KoubeiPayStateModel> getOrderPayStatus(@Field("orderNum") String orderNum);

    /**
     * 获取某个桌号是否有未买单的订单
     */
    @FormUrlEncoded
    @POST("koubei/getOutstandingKoubeiOrderByTableNum.htm")
    Observable<String> getOutstandingKoubeiOrderByTableNum(@FieldMap Map<String, Object> map);

    /**
     * 获取未买单订单
     */
    @FormUrlEncoded
    @POST("koubei/getPayStatusByKoubeiOrder.htm")
    Observable<KoubeiPayNotFinishModel> getPayNotFinishOrder(@Field("storeId") String storeId);

    //核销
    @FormUrlEncoded
    @POST("koubei/hexiao.htm")
    Observable<String> hexiao(@FieldMap Map<String, Object> map);

    //口碑菜品作废
    @FormUrlEncoded
    @POST("koubei/invaliDish.htm")
    Observable<HttpResult> invaliDish(@FieldMap Map<String, Object> map);

    //口碑作废
    @FormUrlEncoded
    @POST("koubei/invalidOrder.htm")
    Observable<HttpResult> invalidOrder(@FieldMap Map<String, Object> map);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("koubei/prepare.htm")
    Observable<String> prepare(@FieldMap Map<String, Object> map);

    /**
     * A different path from prepare above; both return the body as an unparsed String.
     */
    @FormUrlEncoded
    @POST("koubei/prepareOrder.htm")
    Observable<String> prepareOrder(@FieldMap Map<String, Object> map);

    //开始制作
    @FormUrlEncoded
    @POST("koubei/processOrder.htm")
    Observable<String> processOrder(@FieldMap Map<String, Object> map);

    //开始制作
    @FormUrlEncoded
    @POST("koubei/processOrderV2.htm")
    Observable<KoubeiPostPayPrcoessModel> processOrderV2(@FieldMap Map<String, Object> map);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("koubei/refundOrder.htm")
    Observable<String> refundOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Deprecated
    @POST("koubei/alipayRefundOrder.htm")
    Observable<HttpResult> refundOrderV2(@FieldMap Map<String, Object> map);

    /**
     * Refusal of a takeaway order; the reply comes back as a raw String.
     */
    @FormUrlEncoded
    @POST("koubei/refusedWaimai.htm")
    Observable<String> refusedWaimai(@FieldMap Map<String, Object> map);

    /**
     * Same map-in, String-out shape as acceptRefund, but posted to its own path.
     */
    @FormUrlEncoded
    @POST("koubei/rejectRefund.htm")
    Observable<String> rejectRefund(@FieldMap Map<String, Object> map);

    /**
     * Seating an order returns HttpResult, like updateTable and uploadOrder.
     */
    @FormUrlEncoded
    @POST("koubei/sitDown.htm")
    Observable<HttpResult> sitDown(@FieldMap Map<String, Object> map);

    /**
     * 打印控制
     */
    @FormUrlEncoded
    @POST("koubei/updateIsPrint.htm")
    Observable<HttpResult> updateIsPrint(@Field("orderNum") String orderNum, @Field("isPrint") String isPrint);

    /**
     * 换桌
     */
    @FormUrlEncoded
    @POST("koubei/updateTable.htm")
    Observable<HttpResult> updateTable(@FieldMap Map<String, Object> map);

    /**
     * Each map entry becomes one form field, with values converted by Retrofit's string
     * conversion, and the reply is parsed as HttpResult.
     */
    @FormUrlEncoded
    @POST("koubei/uploadOrder.htm")
    Observable<HttpResult> uploadOrder(@FieldMap Map<String, Object> map);
}
