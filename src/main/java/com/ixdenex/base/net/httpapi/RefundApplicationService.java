package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 退款申请
 */

@YUrl(UrlEnum.REFUND_APPLICATION)
public interface RefundApplicationService {

    //申请退款查询加密密码
    @POST("order/applyOrderRefund/findStoreFundPasswordByDES")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<String> findStoreFundPasswordByDES(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    // 申请退款
    @POST("order/applyOrderRefund/uploadApplyOrderRefund")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<HttpResult> applyForRefund(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    // 单据列表查询
    @POST("order/applyOrderRefund/findApplyOrderRefundDetail")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<String> queryOrderRefundApplicationDetail(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);


}
