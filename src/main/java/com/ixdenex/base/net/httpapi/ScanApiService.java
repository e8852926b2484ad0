/*
 * Declares the Retrofit calls made against the scan base URL. They cover placing and cancelling
 * orders, table changes, takeaway accept, refuse and pickup, refunds, order and payment-status
 * lookups, self-checkout image and order calls, and message polling. Every method posts
 * form-encoded fields and returns an RxJava Observable that sends nothing until subscribed. Most
 * take a @FieldMap whose keys become the form field names, so the caller must supply each
 * endpoint's field names itself. Methods returning String leave parsing of the body to the caller.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.BusinessInfoEty;
import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.bean.HttpOrder;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.KouBeiRefundOrder;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.bean.ai.AiGoodsModelList;
import com.ixdenex.base.bean.ai.AiImageModelList;
import com.ixdenex.base.bean.ai.AiUploadModleResult;
import com.ixdenex.base.bean.takeout.PollingMsgBaseBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * These paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
@YUrl(UrlEnum.SCAN_URL)
public interface ScanApiService {

    /**
     * 商家信息
     */
    @FormUrlEncoded
    @POST("ajax/getBusinessInfo.htm")
    Observable<BusinessInfoEty> getBusinessInfo(@FieldMap Map<String, Object> value);

    /**
     * 扫码下单!
     */
    @FormUrlEncoded
    @POST("ajax/uploadOrder.htm")
    Observable<String> uploadScanOrder(@FieldMap Map<String, String> maps);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("ajax/cacelOrderForUnPay.htm")
    Observable<HttpResult> cancelOrderForUnPay(@Field("storeId") String storeId, @Field("orderNum") String orderNum);

    /**
     * 退货
     */
    @FormUrlEncoded
    @POST("ajax/refoundOrderGoods.htm")
    Observable<String> refoundOrderGoods(@Field("orderList") String orderList);

    /**
     * 更新商品状态
     */
    @FormUrlEncoded
    @POST("ajax/updateGoodsStatus.htm")
    Observable<String> updateGoodsStatus(@Field("orderList") String orderList);

    /**
     * 订单入账
     */
    @FormUrlEncoded
    @POST("ajax/settleAccounts.htm")
    Observable<String> getUpdateOrderStatue(@FieldMap Map<String, Object> map);

    /**
     * 下单、点餐减库存!
     */
    @FormUrlEncoded
    @POST("ajax/uploadOrderForBagItem.htm")
    Observable<String> doPostAddOrder(@FieldMap Map<String, String> maps);

    /**
     * 删除餐台订单
     */
    @FormUrlEncoded
    @POST("ajax/cancelExceptOrders.htm")
    Observable<HttpResult> cancelExceptionOrder(@FieldMap Map<String, String> maps);

    /**
     * 更新餐台人数
     */
    @FormUrlEncoded
    @POST("ajax/updateOrderPeopleNumBagItem.htm")
    Observable<String> doUpdatePeopleNum(@FieldMap Map<String, String> maps);

    /**
     * 更换餐台
     */
    @FormUrlEncoded
    @POST("ajax/mergeTableItemBag.htm")
    Observable<String> doChangeTable(@FieldMap Map<String, String> maps);

    /**
     * 退菜
     */
    @FormUrlEncoded
    @POST("ajax/refundGoodsBagItem.htm")
    Observable<String> doRefundFood(@FieldMap Map<String, String> maps);

    /**
     * 根据后台状态，自动操作门店是否关门！
     */
    @FormUrlEncoded
    @POST("ajax/updateSweepCloseInfo.htm")
    Observable<BusinessInfoEty> closeStoreState(@FieldMap Map<String, Object> map);

    /**
     * 用轮询实现挂单接口
     */
    @FormUrlEncoded
    @POST("ajax/getUnconfirmedOrderForBagItem.htm")
    Observable<NewOrder> getNewOrder(@FieldMap Map<String, Object> storeId);

    /**
     * 查询全部订单
     */
    @FormUrlEncoded
    @POST("waimai/waimaiList.htm")
    Observable<NewOrder> getRefundOrder(@FieldMap Map<String, Object> storeId);

    /**
     * 拒绝订单
     */
    @FormUrlEncoded
    @POST("ajax/invalidOrder.htm")
    Observable<AreeOrderMsg> getdoRefuseNewOrders(@FieldMap Map<String, Object> storeId);

    /**
     * 饿了么接单接口
     */
    @FormUrlEncoded
    @POST("ajax/processOrderV2.htm")
    Observable<AreeOrderMsg> getAreeOrder(@FieldMap Map<String, Object> map);

    /**
     * 取货
     */
    @FormUrlEncoded
    @POST("waimai/confirmWaimai.htm")
    Observable<OrderReceiving> getReceivingOrder(@FieldMap Map<String, Object> map);

    /**
     * Posts to the takeaway refuse endpoint and parses the reply as KouBeiRefundOrder, unlike
     * getdoRefuseNewOrders, which uses ajax/invalidOrder.htm and AreeOrderMsg.
     */
    @FormUrlEncoded
    @POST("waimai/refusedWaimai.htm")
    Observable<KouBeiRefundOrder> getkoubeidoRefuseNewOrders(@FieldMap Map<String, Object> map);

    /**
     * 核销
     */
    @FormUrlEncoded
    @POST("waimai/hexiao.htm")
    Observable<OrderReceiving> getdoOrderVerification(@FieldMap Map<String, Object> map);

    /**
     * 同意退款
     */
    @FormUrlEncoded
    @POST("payment/refundAgree.htm")
    Observable<OrderReceiving> getdoAgreeRefund(@FieldMap Map<String, Object> map);

    /**
     * 拒绝退款
     */
    @FormUrlEncoded
    @POST("payment/refundRefuse.htm")
    Observable<OrderReceiving> refuserefund(@FieldMap Map<String, Object> map);

    /**
     * 口碑更新操作状态
     */
    @FormUrlEncoded
    @POST("app/settleAccounts.htm")
    Observable<String> getUpdatePosOrderStatue(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ajax/getOrderByOrderNumForBagItem.htm")
    Observable<HttpOrder> getOrderByOrderNumForBagItem(@Field("orderNum") String orderNum);

    /**
     * Uses the same endpoint and field as getOrderByOrderNumForBagItem and differs only in the
     * bean the response is converted into, so a change to the server reply affects both.
     */
    @FormUrlEncoded
    @POST("ajax/getOrderByOrderNumForBagItem.htm")
    Observable<NewOrder> getOrderByOrderNumForBagItem2(@Field("orderNum") String orderNum);


    /**
     * Posts to getOrderByOrderNum.htm, not the ForBagItem variant above, and converts the reply
     * into FindOrderModel.
     */
    @FormUrlEncoded
    @POST("ajax/getOrderByOrderNum.htm")
    Observable<FindOrderModel> getOrderByOrderNum(@Field("orderNum") String orderNum);


    @FormUrlEncoded
    @POST("ajax/turnWaimaiItem.htm")
    Observable<String> turnWaimaiItem(@FieldMap Map<String, Object> maps);

    /**
     * Converts the pay-status reply into PayMsg, whereas getOrderPayStatus below hits a different
     * path under selfCheckout and returns raw text.
     */
    @FormUrlEncoded
    @POST("ajax/getOrderPayStatus.htm")
    Observable<PayMsg> doGetOrderPayState(@FieldMap Map<String, Object> maps);

    /**
     *
     * 获取智盈Ai商品及照片信息！
     */

    @FormUrlEncoded
    @POST("selfCheckout/goods/getAiCookBookImagesAndOrderInfo.htm")
    Observable<AiGoodsModelList> getAiCookBookImagesAndOrderInfo(@FieldMap Map<String, Object> maps);


    /**
     * Takes String values only, while getAiCookBookImagesAndOrderInfo accepts Object values that
     * Retrofit turns into form text through its string conversion.
     */
    @FormUrlEncoded
    @POST("selfCheckout/goods/getAiCookBookImagesInfoByGood.htm")
    Observable<AiImageModelList> getAiCookBookImagesInfoByGood(@FieldMap Map<String, String> maps);

    /**
     * 查询订单支付状态 - 智盈Ai
     */
    @FormUrlEncoded
    @POST("selfCheckout/order/getOrderPayStatus.htm")
    Observable<String> getOrderPayStatus(@FieldMap Map<String, String> maps);

    /**
     *
     * 添加上传订单商品信息！
     */

    @FormUrlEncoded
    @POST("selfCheckout/order/uploadOrder.htm")
    Observable<AiUploadModleResult> selfCheckoutPayOrderUpload(@FieldMap Map<String, Object> maps);


    /**
     * Sends three named String fields, so isHostMachine must already be formatted as text, and a
     * null argument leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("msg/getPollingMsg.htm")
    Observable<PollingMsgBaseBean> getPollingMsg(@Field("storeId") String storeId, @Field("machineId") String machineId, @Field("isHostMachine") String isHostMachine);

    /**
     * 查看智盈Ai商品历史订单信息！
     */

    @FormUrlEncoded
    @POST("selfCheckout/order/getOrderHostory.htm")
    Observable<String> getOrderHostory(@FieldMap Map<String, Object> maps);



    /**
     * 未支付单状态修改
     */

    @FormUrlEncoded
    @POST("selfCheckout/order/updateOrderStatus.htm")
    Observable<AiImageModelList> updateOrderStatus(@FieldMap Map<String, String> maps);


}
