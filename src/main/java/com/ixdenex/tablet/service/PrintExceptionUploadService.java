/*
 * Retrofit endpoint that posts a form-encoded field map to ajax/uploadExceptionInfo.htm on the
 * base URL chosen by @YUrl and emits the response body as a String.
 */
package com.ixdenex.tablet.service;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.PRINT_EXCEPTION_UPLOAD)
public interface PrintExceptionUploadService {

    @FormUrlEncoded
    @POST("ajax/uploadExceptionInfo.htm")
    Observable<String> uploadPrintException(@FieldMap Map<String, String> map);
}
