/*
 * Declares the login calls. A JSON POST returns a LoginToken directly, without an HttpResult
 * wrapper. A GET sends its map as query parameters and returns the image-code data as a Gson
 * JsonObject. A JSON POST sends an SMS code. A similar sendMsgCode call in GnwayApiService uses a
 * leading slash and no api prefix, so the two resolve to different URLs.
 */
package com.ixdenex.base.net.httpapi;

import com.google.gson.JsonObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.LoginToken;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getToken takes a String header map while sendMsgCode takes an Object one, and Retrofit sends
 * each header value as its string form.
 */
@YUrl(UrlEnum.LOGIN_URL)
public interface LoginApiService {
    /**
     * 获取token
     */

    @POST("api/v2/user-system/login/login")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<LoginToken> getToken(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers2);

    /**
     * 获取图片验证码uuid
     */
    @GET("api/v2/user-system/comm/getImageCode")
    Observable<HttpResult<JsonObject>> getImageCode(@QueryMap Map<String, Object> params);

    /**
     * 通过codetype 获取短信验证码
     */
    @POST("api/v2/user-system/comm/sendMsgCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> sendMsgCode(@Body RequestBody requestBody,@HeaderMap Map<String, Object> headers);


}
