/*
 * Declares one JSON POST that sends a caller-built RequestBody and header map to look up the user
 * for a token. The reply maps straight to UserInfoNew with no HttpResult wrapper.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.UserInfoNew;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.WEB_URL)
public interface LoginTokenApiService {
    /**
     * 根据token获取用户信息
     */
    @POST("api/v2/user-system/sysuser/findUserByToken")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<UserInfoNew> getUderInfoByToken(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);

}
