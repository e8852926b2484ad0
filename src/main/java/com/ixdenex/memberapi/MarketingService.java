/*
 * Retrofit declarations for the marketing server's voucher and promotion endpoints, annotated
 * YUrl(UrlEnum.MARKETING). Each call posts a JSON RequestBody together with a caller-built header
 * map and returns an RxJava Observable. Several paths are declared twice. One variant hands back
 * the response body as a String for the caller to parse, and the other lets the converter produce
 * a typed result, as with consultPromotion and consultOrderPromotion. The operations cover listing
 * vouchers, verifying vouchers and cancelling a verification, consulting promotions, verifying by
 * order number or received uuid, listing campaigns and reading verification records.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CloudPromotionInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The Headers annotation fixes a JSON content type, so each RequestBody must already hold
 * serialized JSON. HeaderMap adds the caller's per-call headers on top of that.
 */
@YUrl(UrlEnum.MARKETING)
public interface MarketingService {
    /**
     * 查询会员优惠券列表
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/queryVoucherListByUser")
    Observable<HttpResult<List<CampaignVoucherEty>>> queryVoucherListByUser2(@Body RequestBody body, @HeaderMap Map<String, String> header);
    /**
     * Shares its path with queryVoucherListByUser2. This variant yields the raw String, so the
     * caller must parse the voucher list and any status fields itself.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/queryVoucherListByUser")
    Observable<String> queryVoucherListByUser(@Body RequestBody body, @HeaderMap Map<String, String> header);


    /**
     * Cancels previously verified vouchers and returns the response as a raw String. It shares its
     * path with cancelVerifyVoucherList2.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/cancelVerifyVoucherList")
    Observable<String> cancelVerifyVoucherList(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * Typed twin of cancelVerifyVoucherList. Its HttpResult<String> return type matches what
     * IMemberService.cancelVerifyVoucherList exposes, so an implementation can pass this
     * Observable straight through.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/cancelVerifyVoucherList")
    Observable<HttpResult<String>> cancelVerifyVoucherList2(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 查询会员券
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("promotion/consult")
    Observable<String> consultPromotion(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 查询会员券
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("promotion/consult")
    Observable<HttpResult<CloudPromotionInfo>> consultOrderPromotion(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 按订单号或会员卷ID核销会员券
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("promotion/operateVerifiedVoucherByOrderNumOrReceivedUuid")
    Observable<String> operateVerifiedVoucherByOrderNumOrReceivedUuid(@Body RequestBody body, @HeaderMap Map<String, String> header);


    /**
     * 查询营销活动列表(包括所有活动，会员和营销)
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/queryCamps")
    Observable<String> queryCamps(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 核销电子优惠券
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/verifyVoucherList")
    Observable<String> verifyVoucherList(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 获取优惠券核销记录列表
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("silverbox/campaign/queryVoucherVerifiedRecordDetail")
    Observable<String> queryVoucherVerifiedRecordDetail(@Body RequestBody body, @HeaderMap Map<String, String> header);

}
