/*
 * Retrofit interface for the member server, annotated YUrl(UrlEnum.CUSTOM_URL). It covers member
 * lookup by uid, phone, card or nickname, card payment and checking that payment by order id,
 * recharge and its records, registration with an SMS code, physical card binding and replacement,
 * logout, and a registered-member count. Every call except recharge is a form-encoded post built
 * from a caller-supplied field map, so the map keys must match what each .htm endpoint expects.
 * Responses arrive as RxJava Observables. Some are mapped to beans, while others, such as
 * getUserInfoByUid2, logoutMember and doMemberCount, stay raw Strings that the caller parses.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPayCheckEty;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.memberapi.bean.GetCode;
import com.ixdenex.memberapi.bean.GetRegisterResult;
import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit sends each FieldMap value through its string conversion, which is toString by default.
 * It rejects a null key or value with IllegalArgumentException, so callers must leave empty
 * entries out instead of putting null.
 */
@YUrl(UrlEnum.CUSTOM_URL)
public interface MemberService {

    /**
     * 其他支付接口
     */
    @FormUrlEncoded
    @POST("shijiang/payByConsume.htm")
    Observable<MemberPayResultEty> getCustomPayMess(@FieldMap Map<String, Object> mapFieds);

    /**
     * Recharge is the only call here that posts a JSON body, and the only one whose response is
     * wrapped in HttpResult. The other calls map straight to beans, lists or Strings.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberManager/recharge.htm")
    Observable<HttpResult<String>> recharge(@Body RequestBody body);

    /**
     * 会员 会员卡充值记录
     */
    @FormUrlEncoded
    @POST("interface/queryJyfRecordByParam.htm")
    Observable<List<RechargeRecordBean>> getMemberRecord(@FieldMap Map<String, Object> params);

    /**
     * 查询会员
     */
    @FormUrlEncoded
    @POST("interface/queryUserByUidOrMobileOrNick.htm")
    Observable<List<MemberInfoEty>> queryUserByUidOrMobileOrNick(@FieldMap Map<String, Object> params);

    /**
     * 根据手机号或会员卡号查询会员
     */
    @FormUrlEncoded
    @POST("interface/queryUserByUidOrMobile.htm")
    Observable<MemberInfoEty> getInfoByPhone(@FieldMap Map<String, Object> params);

    /**
     * 根据会员ID查询会员信息
     */
    @FormUrlEncoded
    @POST("interface/queryUserInfoByUid.htm")
    Observable<String> getUserInfoByUid2(@FieldMap Map<String, Object> params);

    /**
     * 注销会员
     */
    @FormUrlEncoded
    @POST("interface/logoutMember.htm")
    Observable<String> logoutMember(@FieldMap Map<String, String> params);

    /**
     * 查看会员消费结果
     */
    @FormUrlEncoded
    @POST("interface/queryConsumeByOrderId.htm")
    Observable<MemberPayCheckEty> queryConsumeByOrderId(@FieldMap Map<String, Object> params);

    /**
     * 会员卡消费
     */
    @FormUrlEncoded
    @POST("interface/saveConsumeV2.htm")
    Observable<MemberPayResultEty> getHttpMemberPay(@FieldMap Map<String, Object> params);

    /**
     * 会员注册
     */
    @FormUrlEncoded
    @POST("interface/registerByShopper.htm")
    Observable<GetRegisterResult> userRegister(@FieldMap Map<String, String> params);

    /**
     * 实体卡会员绑定
     */
    @FormUrlEncoded
    @POST("interface/registerByPhysicalCard.htm")
    Observable<String> registerByPhysicalCard(@FieldMap Map<String, String> params);

    /**
     * 替换卡  都是调用一个接口
     */
    @FormUrlEncoded
    @POST("interface/savePhysicalCard.htm")
    Observable<String> doBindingUserToPhysical(@FieldMap Map<String, String> params);

    /**
     * 发送注册验证码
     */
    @FormUrlEncoded
    @POST("interface/sendCodeByMobile.htm")
    Observable<GetCode> getRegisterCode(@FieldMap Map<String, Object> params);

    /**
     * 查询注册会员
     */
    @FormUrlEncoded
    @POST("interface/queryRegisterMember.htm")
    Observable<String> doMemberCount(@FieldMap Map<String, String> params);
}
