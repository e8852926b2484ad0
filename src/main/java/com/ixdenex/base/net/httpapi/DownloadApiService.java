/*
 * Declares one GET that fetches a file from a URL given per call and returns the raw ResponseBody.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

@YUrl(UrlEnum.SYNC_URL)
public interface DownloadApiService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
