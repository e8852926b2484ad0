/*
 * Fetches basicInfo.htm as raw text with one GET, and the no-store header keeps caches from
 * holding the reply.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

@YUrl(UrlEnum.SYNC_TIME)
public interface SnycTimeService {
    @Headers({"Cache-Control: no-store"})
    @GET("ajax/basicInfo.htm")
    Observable<String> syncTime();
}
