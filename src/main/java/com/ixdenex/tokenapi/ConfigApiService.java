/*
 * Retrofit service, tagged YUrl with UrlEnum.CONFIG, with one POST call that fetches a
 * string-to-string map wrapped in CommonResult.
 */
package com.ixdenex.tokenapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.tokenapi.bean.CommonResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.CONFIG)
public interface ConfigApiService {

    /**
     * The fixed Content-type header is sent alongside any headers the caller passes per call in
     * the heads map.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("sysInterface/getClientInterface")
    rx.Observable<CommonResult<Map<String, String>>> getClientInterface(
            @Body RequestBody reqBody, @HeaderMap Map<String, String> heads);
}
