/*
 * Declares one multipart POST that sends a single file part to a URL given per call, with an
 * X-Auth-Token header, and maps the reply to a result bean.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HuaWeiResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

@YUrl(UrlEnum.SWEEP_WAIMAI)
public interface HuaWeiApi {
    @POST
    @Multipart
    Observable<HuaWeiResult> getGoodsList(@Url String url, @Header("X-Auth-Token") String token, @Part MultipartBody.Part file);
}
