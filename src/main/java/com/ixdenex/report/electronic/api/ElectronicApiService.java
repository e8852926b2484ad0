/*
 * Declares the Retrofit call that posts form-encoded params to the invoice record endpoint and
 * returns the response as an RxJava Observable.
 */
package com.ixdenex.report.electronic.api;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.INVOICE)
public interface ElectronicApiService {

    @FormUrlEncoded
    @POST("ajax/getInvoiceRecord.htm")
    Observable<ElectronicQueryResponseBean> getElectronicList(@FieldMap Map<String, Object> params);
}
