/*
 * Retrofit interface, annotated YUrl(UrlEnum.MEMBERUNREGISTER), with two JSON posts: one fetches
 * the recharge rule list, the other requests the SMS verification code for member logout.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RechargeRuleList;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getMsgCode returns HttpResult without a type argument, so its payload arrives untyped and
 * callers must cast anything they read from it.
 */
@YUrl(UrlEnum.MEMBERUNREGISTER)
public interface MemberUnRegisterService {

    /**
     * 查询充值规则列表
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("rechargeRule/queryRechargeRuleList")
    Observable<HttpResult<RechargeRuleList>> queryRechargeRuleList(
            @Body RequestBody body);

    /**
     * 请求会员注销验证码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberInfo/sendLogoutMsgCode")
    Observable<HttpResult> getMsgCode(@Body RequestBody body);


}
