/*
 * Declares Retrofit calls for POS payment, refund, smile-pay setup and trade-mode lookup. Each
 * posts a form-encoded body built from the caller's map and returns an RxJava Observable, so no
 * request is sent until it is subscribed.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RefundResultBean;
import com.ixdenex.base.bean.SmilePayInfoBean;
import com.ixdenex.base.bean.statistics.PayResult;
import com.ixdenex.base.bean.statistics.PayResultBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.POS_PAY)
public interface PayApiService {

    /**
     * A path beginning with a slash resolves against the host root and drops any path in the base
     * URL. getPosPay and syncPayStatus share this gateway and differ only in map value type and
     * parsed result.
     */
    @FormUrlEncoded
    @POST("/pay/gateway.htm")
    Observable<String> getPosPay(@FieldMap Map<String, String> maps);

    /**
     * 预约单 - 同步支付状态！
     */
    @FormUrlEncoded
    @POST("/pay/gateway.htm")
    Observable<PayResult<PayResultBean>> syncPayStatus(@FieldMap Map<String, Object> maps);


    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("/payorder/gateway.htm")
    Observable<HttpResult<RefundResultBean>> getPosRefundNew(@FieldMap Map<String, Object> map);

    /**
     * 初始化笔笔支付 - 微信、支付宝
     */
    @FormUrlEncoded
    @POST("/payorder/blibao/smilepayInit.htm")
    Observable<SmilePayInfoBean> smilepayInit(@FieldMap Map<String, Object> map);

    /**
     * 查看交易模式
     */
    @FormUrlEncoded
    @POST("/payorder/blibao/trade/syncPayModel.htm")
    Observable<String> syncPayModel(@FieldMap Map<String, Object> map);

}
