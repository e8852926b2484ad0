/*
 * Declares one form-encoded POST that confirms a single message by its msgCode and returns a raw
 * HttpResult.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.CLEAR_MSG)
public interface ConfirmMsgService {
    @FormUrlEncoded
    @POST("msg/confirmMsg.htm")
    Observable<HttpResult> confirmMsg(@Field("msgCode") String msgCode);
}
