/*
 * Declares Retrofit endpoints for uploading order and business data under the UPLOAD_URL2 tag,
 * returned as RxJava 1 Observables that send only on subscription. Three calls post a caller-built
 * JSON RequestBody with a forced JSON content type, while order and health card uploads send
 * url-encoded form maps.
 */
package com.ixdenex.base.net.httpapi;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.UpLoadOrderResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The two bill update calls differ only in path, billUpdateNormal for orders and billUpdateV2 for
 * refunds, and both return HttpResult wrapping a fastjson JSONObject.
 */
@YUrl(UrlEnum.UPLOAD_URL2)
public interface UploadOrderApiService {
    /**
     * 公众号 - 统一订单无密退款流程新增
     *
     * @param body
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ajax/uploadBusinessData.htm")
    Observable<String> uploadBusinessData(@Body RequestBody body);

    /**
     * 公众号 - 同步连接点餐机订单版本统一订单
     *
     * @param body
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ajax/billUpdateNormal.htm")
    Observable<HttpResult<JSONObject>> upLoadUnifyOrder(@Body RequestBody body);

    /**
     * 公众号 - 同步连接点餐机订单版本统一退款订单
     *
     * @param body
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ajax/billUpdateV2.htm")
    Observable<HttpResult<JSONObject>> upLoadUnifyOrderRefund(@Body RequestBody body);

    /**
     * 上传订单
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("ajax/waimai/dataUpload.htm")
    Observable<UpLoadOrderResult> upLoadOrder(@FieldMap Map<String, Object> map);

    /**
     * 上传健康卡 用 u盘统计
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("healthCard/healthCardUpload.htm")
    Observable<String> healthCardUpload(@FieldMap Map<String, Object> params);

}
