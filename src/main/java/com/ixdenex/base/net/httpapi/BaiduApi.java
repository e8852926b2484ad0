/*
 * Declares one POST that sends an image string and a threshold as a JSON body to a URL chosen per
 * call, and maps the reply to a result bean.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.BaiduResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

@YUrl(UrlEnum.SWEEP_WAIMAI)
public interface BaiduApi {

    @POST
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    Observable<BaiduResult> getGoodsList(@Url String url, @Body BaiduImageRequestModel request);


    class BaiduImageRequestModel{
        public String image;
        public double threshold;
        public BaiduImageRequestModel(String image, double threshold) {
            this.image = image;
            this.threshold = threshold;
        }
    }

}
