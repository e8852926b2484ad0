/*
 * Declares two form-encoded POST calls returned as RxJava Observables. One sends an SMS notice
 * built from a caller-supplied field map, and the other checks the SMS balance for one store id.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.SmsNotEnoughModle;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Nothing is sent until a returned Observable is subscribed, and each new subscription sends the
 * request again. sendMessage wraps its reply in HttpResult, while checkMsgCount maps the reply
 * straight to its own bean.
 */
@YUrl(UrlEnum.API_SERVICE)
public interface ApiService {
    //分体发送短信
   @FormUrlEncoded
   @POST("ajax/noticeClientSmsInfo.htm")
   Observable<HttpResult<String>>sendMessage(@FieldMap Map<String, Object> map);
   /**
    * //查看短信余额
    */
   @FormUrlEncoded
   @POST("ajax/checkMsgCount.htm")
   Observable<SmsNotEnoughModle>checkMsgCount(@Field("storeId") String storeId);

}
