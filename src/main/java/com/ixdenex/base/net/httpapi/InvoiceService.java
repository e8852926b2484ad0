/*
 * Declares form-encoded POST calls for electronic invoices. They open an invoice, check by applyId
 * whether it was issued, read the invoice configuration, save and open in one step, read an
 * order's invoice status, and open from scanned order data. Every reply is HttpResult<String>
 * except the configuration call, whose reply is typed as InvoiceConfig.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.InvoiceConfig;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The map-based calls send the caller's entries as form fields unchanged; Retrofit throws on a
 * null key or value in any of them.
 */
@YUrl(UrlEnum.INVOICE)
public interface InvoiceService {
    /**
     * 生成电子发票
     */
    @POST("ajax/openElecInvoice.htm")
    @FormUrlEncoded
    Observable<HttpResult<String>> openElecInvoice(@FieldMap Map<String, Object> map);

    /**
     * 查询发票是否开具成功
     */
    @POST("ajax/queryInvoice.htm")
    @FormUrlEncoded
    Observable<HttpResult<String>> queryInvoice(@Field("applyId") String applyId);

    /**
     * 查询发票配置
     */
    @POST("ajax/getInvoiceConfig.htm")
    @FormUrlEncoded
    Observable<HttpResult<InvoiceConfig>> getInvoiceConfig(@FieldMap Map<String, Object> map);

    /*
     * 扫描根据保存并开发票 申请开发票
     */
    @POST("ajax/saveAndOpenInvoice.htm")
    @FormUrlEncoded
    Observable<HttpResult<String>> makeInvoice(@FieldMap Map<String, Object> map);

    /*
      查询订单发票状态
     */
    @POST("ajax/getOrderInvoiceStatus.htm")
    @FormUrlEncoded
    Observable<HttpResult<String>> getOrderInvoiceStatus(@FieldMap Map<String, Object> map);


    //通过扫描的发票订单编号发票标识符开发票
    @POST("ajax/sweepOpenElecInvoice.htm")
    @FormUrlEncoded
    Observable<HttpResult<String>> sweepOpenElecInvoice(@FieldMap Map<String, Object> map);

}
