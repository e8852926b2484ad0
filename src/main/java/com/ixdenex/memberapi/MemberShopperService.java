/*
 * Retrofit interface for the member shopper server, annotated YUrl(UrlEnum.MEMBER_SHOPPER). It
 * queries a member's deductible points, spends points as payment, refunds points, and posts a
 * refund for electricity and top-up charges. The three points calls send a JSON body plus a
 * per-call header map and return HttpResult-wrapped beans. The last call sends only a body and
 * emits a raw String.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPointsConsumeResult;
import com.ixdenex.base.bean.MemberPointsMsg;
import com.ixdenex.base.bean.MemberPointsRefund;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * elecRechargeRefund has no HeaderMap parameter, so the per-call headers the points endpoints
 * receive are never added to its request.
 */
@YUrl(UrlEnum.MEMBER_SHOPPER)
public interface MemberShopperService {
    /**
     * 积分兑换金额
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberUserScore/scoreConsume")
    Observable<HttpResult<MemberPointsConsumeResult>> MemberPointsPay(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 查询会员可抵扣积分
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberUserScore/queryMemberDeductibleScore")
    Observable<HttpResult<MemberPointsMsg>> queryMemberPoints(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 积分退款接口
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberUserScore/scoreRefund")
    Observable<HttpResult<MemberPointsRefund>> scoreRefund(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * 交电费 充值费
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberUserRefund/userRefund")
    Observable<String> elecRechargeRefund(@Body RequestBody body);
}
