/*
 * Callback that both token factories take: it supplies the token refresh request as an RxJava
 * Observable and a reLogin hook.
 */
package com.ixdenex.tokenapi;

import com.ixdenex.tokenapi.bean.CommonResult;
import com.ixdenex.tokenapi.bean.TokenBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

import rx.Observable;

public interface LoginCallback {
    rx.Observable<CommonResult<TokenBean>> refreshToken(
            @Body RequestBody reqBody, @HeaderMap Map<String, String> heads);
    void reLogin();
}
