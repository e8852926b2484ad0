package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.bean.statistics.CouponStatisticsBean;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.base.bean.takeout.MeiTuanGroup;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiao;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCancel;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.TAKEOUT)
public interface TakeoutApi {
    /**
     * 美团外卖 - 拒单
     *
     * @param machineId    String
     * @param orderOuterId String
     * @param reason       String
     */
    @POST("meituanWaimai/cancelOrderByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> refusedOrder(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderOuterId") String orderOuterId, @Field("reason") String reason, @Field("reasonCode") String reasonCode);

    /**
     * 美团外卖 - 订单确认
     *
     * @param orderNum String
     */
    @POST("meituanWaimai/confirmOrderByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> confirmOrder(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNum, @Field("orderOuterId") String orderOuterId, @Field("job_num") String job_num);

    /**
     * 美团外卖 - 订单配送
     *
     * @param orderNum String
     */
    @POST("meituanWaimai/orderDeliveringByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> orderDelivering(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNum, @Field("courierName") String courierName, @Field("courierPhone") String courierPhone);

    /**
     * 美团外卖 - 订单送达
     *
     * @param orderNum String
     */
    @POST("meituanWaimai/orderDeliveredByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> orderDelivered(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNum);

    /**
     * 美团外卖 - 同意退款
     *
     * @param orderNum String
     * @param reason   String
     */
    @POST("meituanWaimai/acceptRefundByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> acceptRefund(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNum, @Field("reason") String reason);

    /**
     * 美团外卖 - 不同意退款
     *
     * @param orderNum String
     * @param reason   String
     */
    @POST("meituanWaimai/rejectRefundByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> rejectRefund(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNum, @Field("reason") String reason);

    /**
     * 美团外卖 - 查询美团是否有授权
     *
     * @param shopperId
     * @param machineId
     */
    @POST("meituanWaimai/getAuthTokenByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<String>> checkIsAuthorization(@Field("shopperId") String shopperId, @Field("machineId") String machineId);

    /**
     * 美团外卖配送
     *
     * @param shopperId 美团店铺输入
     * @param machineId 机器号
     * @param orderNums 美团订单号，多个以逗号隔开
     */
    @POST("meituanWaimai/orderDispatchByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> meituanDispatch(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNums);

    /**
     * 美团外卖取消配送
     *
     * @param shopperId 美团店铺输入
     * @param machineId 机器号
     * @param orderNums 美团订单号，多个以逗号隔开
     */
    @POST("meituanWaimai/cancelDispatchByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> cancelMeiTuanDispatch(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNums);


    /**
     * 美团外卖自动拉取订单
     *
     * @param parmap
     */
    @POST("meituanWaimai/queryOrdersByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<String>> getOrder(@FieldMap Map<String, String> parmap);

    /**
     * 美团--闪购自动拉取订单
     *
     * @param parmap
     */
    @POST("meituanWaimai/queryThirdOrdersByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<Object>> getThirdMeituanOrder(@FieldMap Map<String, String> parmap);

    /**
     * 美团外卖查询门店状态
     *
     * @param shopperId
     * @param machineId
     */
    @POST("meituanWaimai/queryPoiInfoByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<List<MeiTuanShopInfo>>> getMeituanOpenStatus(@Field("shopperId") String shopperId, @Field("machineId") String machineId);


    /**
     * 美团闪购自动拉取订单
     *
     * @param parmap
     */
    @POST("meituanWaimai/queryOrdersByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<Object>> getAutoOrder(@FieldMap Map<String, String> parmap);

    /**
     * 美团美团闪购自动搜索订单
     *
     * @param parmap
     */
    @POST("meituanWaimai/queryOrderByOrderNum.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<Object>> searchOrder(@FieldMap Map<String, String> parmap);

    /**
     * 美团外卖自动搜索订单
     *
     * @param parmap
     */
    @POST("meituanWaimai/queryOrderByOrderNum.htm")
    @FormUrlEncoded
    Observable<String> getAutoSearcherOrder(@FieldMap Map<String, String> parmap);

    /**
     * 门店小程序申请绑定美团的地址
     *
     * @param map
     */
    @POST("meituanWaimai/getBindMeituanUrl.htm")
    @FormUrlEncoded
    Observable<HttpResult> getBindMeituanUrl(@FieldMap Map<String, Object> map);

    /**
     * 美团外卖门店营业
     *
     * @param shopperId 美团店铺ID
     * @param machineId 机器号
     */
    @POST("meituanWaimai/openPoiByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> openShopStatus(@Field("shopperId") String shopperId, @Field("machineId") String machineId);

    /**
     * 美团外卖门店打烊
     *
     * @param shopperId 美团店铺ID
     * @param machineId 机器号
     */
    @POST("meituanWaimai/closePoiByShopperId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> closeShopStatus(@Field("shopperId") String shopperId, @Field("machineId") String machineId);


    /*--------------------众包配送start----------------------*/

    /**
     * 美团外卖查询众包费用
     *
     * @param shopperId true   string  美团店铺id
     * @param machineId true   string  机器id
     * @param orderNums true   string  外卖订单号，多个订单以半角逗号（,）隔开
     */
    @POST("meituanWaimai/queryZbShippingFeeByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<String>> zhongbaoDispatch(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNums") String orderNums);

    /**
     * 调用发起众包配送接口
     *
     * @param shopperId  true   string  美团店铺id
     * @param machineId  true   string  机器id
     * @param orderNums  true   string  外卖订单号
     * @param shipingFee true   string  配送费
     * @param tipAmount  true   string  小费
     */
    @POST("meituanWaimai/prepareZbDispatchByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> zhongbaoPrepareDispatch(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNums, @Field("shippingFee") String shipingFee, @Field("tipAmount") String tipAmount);


    /**
     * 确认下单接口
     *
     * @param shopperId true   string  美团店铺id
     * @param machineId true   string  机器id
     * @param orderNums true   string  外卖订单号
     * @param tipAmount true   string  小费
     */
    @POST("meituanWaimai/confirmZbDispatchByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> zhongbaoConfirmDispatch(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNums, @Field("tipAmount") String tipAmount);

    /**
     * 调用改变配送费接口
     *
     * @param shopperId  true   string  美团店铺id
     * @param machineId  true   string  机器id
     * @param orderNums  true   string  外卖订单号
     * @param shipingFee true   string  配送费
     * @param tipAmount  true   string  小费
     */
    @POST("meituanWaimai/updateZbDispatchTipByMTOrderId.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean> zhongbaoUpdateDispatchTip(@Field("shopperId") String shopperId, @Field("machineId") String machineId, @Field("orderNum") String orderNums, @Field("shippingFee") String shipingFee, @Field("tipAmount") String tipAmount);

    /*--------------------众包配送end----------------------*/



    /*-----------------团购核销start----------------------*/

    /**
     * 美团团购验券
     *
     * @param couponCode MT+券单号
     */
    @POST("meituanTuangou/queryCipCaterCouponById.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<MeiTuanGroup>> queryCipCaterCouponById(@Field("shopperId") String shopperId, @Field("couponCode") String couponCode);
    /**
     * 美团扫码核销
     *
     * @param payOrderNum 支付订单号
     */
    @POST("meituanTuangou/findMtTuangouByPayOrderNum.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>>> findMtTuangouByPayOrderNum(@Field("payOrderNum") String payOrderNum);
    /**
     * 美团团购核销
     *
     * @param orderNum   订单号
     * @param couponCode MT+券单号
     * @param count      核销数量
     */
    @POST("meituanTuangou/caterCouponConsume.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<MeiTuanHeXiao>> caterCouponConsume(@Field("shopperId") String shopperId, @Field("couponCode") String couponCode, @Field("count") int count, @Field("orderNum") String orderNum, @Field("payOrderNum") String payOrderNum);

    /**
     * 美团团购查询或撤销券
     *
     * @param couponCode MT+券单号
     */
    @POST("meituanTuangou/queryOrRevokeCouponCode.htm")
    @FormUrlEncoded
    Observable<TakeoutBaseBean<MeiTuanHeXiaoCancel>> queryOrRevokeCouponCode(@Field("shopperId") String shopperId, @Field("couponCode") String couponCode, @Field("orderNum") String orderNum);

    /**
     * 查询商家团购所有规格商品名称 商品名称与微小保存名称有关系
     */
    @FormUrlEncoded
    @POST("meituanTuangou/queryDealMenuGoodsList.htm")
    Observable<QueryDealMenuGoodsListBean> queryDealMenuGoodsList(@Field("shopperId") String shopperId, @Field("dealStatus") String dealStatus);

    /**
     * 按时间段查询 获取商品优惠券信息
     *
     * @param bDate yyyy-MM-dd
     * @param eDate yyyy-MM-dd
     */
    @FormUrlEncoded
    @POST("meituanTuangou/queryCouponConsumeCodes.htm")
    Observable<TakeoutBaseBean<List<CouponStatisticsBean>>> queryCouponConsumeCodes(@Field("bDate") String bDate, @Field("eDate") String eDate, @Field("shopperId") String shopperId);

    /*--------------------团购核销end----------------------*/

}
