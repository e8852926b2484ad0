/*
 * Retrofit interface for third-party member operations, annotated YUrl(UrlEnum.SCAN_URL). It
 * checks a member card and its signature, reads points, recharge and balance details, and queries,
 * uses and cancels third-party coupons. The member check and the coupon calls are form-encoded
 * from caller-built field maps. The points call posts a raw body declared as text/plain, so its
 * RequestBody must carry whatever text format that endpoint expects.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.thirdMember.ThirdCouponCancel;
import com.ixdenex.base.bean.thirdMember.ThirdCouponDetailInfo;
import com.ixdenex.base.bean.thirdMember.ThirdCouponPoints;
import com.ixdenex.base.bean.thirdMember.ThirdCouponVerification;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.memberapi.bean.ThirdMemberInfoBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each response maps straight to a bean with no HttpResult wrapper. Failures at the HTTP level
 * still reach subscribers through the Observable's onError, while any result status must be read
 * from the bean itself.
 */
@YUrl(UrlEnum.SCAN_URL)
public interface ThirdMemberService {


    /**
     * 第三方会员 查询信息
     * 查询会员卡信息，校验签名信息
     */
    @FormUrlEncoded
    @POST("thirdPartyMember/checkMember.htm")
    Observable<ThirdMemberInfoBean> checkMember(@FieldMap Map<String, String> params);


    /**
     * 第三方会员 查询充值 积分 余额等信息
     */
    @Headers("Content-type:text/plain;charset=UTF-8")
    @POST("thirdPartyMember/thirdMemberPoints.htm")
    Observable<ThirdCouponPoints> thirdMemberPoints(@Body RequestBody body);

    /**
     * 第三方优惠查询接口
     */
    @FormUrlEncoded
    @POST("thirdPartyMember/getThirdCouponDetailInfo.htm")
    Observable<ThirdCouponDetailInfo> getThirdCouponDetailInfo(@FieldMap Map<String, Object> params);

    /**
     * 第三方优惠核销
     */
    @FormUrlEncoded
    @POST("thirdPartyMember/thirdCouponUse.htm")
    Observable<ThirdCouponVerification> thirdCouponUse(@FieldMap Map<String, Object> params);

    /**
     * 第三方优惠取消核销
     */
    @FormUrlEncoded
    @POST("thirdPartyMember/thirdCouponCancelUse.htm")
    Observable<ThirdCouponCancel> thirdCouponCancelUse(@FieldMap Map<String, Object> params);


}
