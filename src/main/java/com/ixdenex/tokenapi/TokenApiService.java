/*
 * Retrofit service, tagged YUrl with UrlEnum.TOKEN, for token refresh, login, user info and a
 * takeout report; each call takes a RequestBody plus a header map and returns an RxJava Observable
 * of CommonResult.
 */
package com.ixdenex.tokenapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YKey;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.tokenapi.bean.CommonResult;
import com.ixdenex.tokenapi.bean.TokenBean;
import com.ixdenex.tokenapi.bean.TokenData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.TOKEN)
public interface TokenApiService {
    final String URL_HEAD_SPEC = "login/refreshToken";

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST(URL_HEAD_SPEC)
    rx.Observable<CommonResult<TokenBean>> refreshToken(
            @Body RequestBody reqBody, @HeaderMap Map<String, String> heads);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @YKey(value = "GET_INFO",defaultValue = "v2/user-system/sysuser/userInfo")
    Observable<CommonResult<String>> getUserInfo(@Body RequestBody reqBody, @HeaderMap Map<String, String> heads);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("login/loginForOldBus")
    Observable<CommonResult<TokenData>> loginGetToken(@Body RequestBody reqBody, @HeaderMap Map<String, String> heads);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @YKey(value = "GET_WAIMAI",defaultValue = "statis/takeout/findTakeOutFoodReport")
    rx.Observable<CommonResult<String>> findTakeOutFoodReport(@Body RequestBody reqBody, @HeaderMap Map<String, String> heads);
}
