/*
 * Builds a receipt-template upload request from the given fields and uuid, adds shop, store, job
 * number and machine identifiers read from BaseApp, and returns the upload observable.
 */
package com.ixdenex.setting.function.receipt.ticket.util;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.TicketTemplateRequestBean;
import com.ixdenex.base.bean.TicketTemplateResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ReceiptField;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 小票转换上传
 */

public class SyncReceiptUtil {


    public static Observable<HttpResult<TicketTemplateResult>> uploadConvertReceipt(List<ReceiptField> receiptFiledList,String uuid) {
        TicketTemplateRequestBean ticketTemplateRequestBean = new TicketTemplateRequestBean();
        // Shop id comes from the config XML, but store id comes from the shopper detail, so the
        // two ids are read from different sources.
        ticketTemplateRequestBean.setShopId(BaseApp.getInstance().getConfigXml().getShopperId()); //商家ID
        ticketTemplateRequestBean.setStoreId(BaseApp.getInstance().getShopperDetail().getShopper_id()); //门店ID
        ticketTemplateRequestBean.setUuid(uuid);
        ticketTemplateRequestBean.setFields(receiptFiledList);
        // The source is sent as the fixed string "1301".
        ticketTemplateRequestBean.setSource(String.valueOf(1301));
        ticketTemplateRequestBean.setJobNum(BaseApp.getInstance().getConfigXml().getJobNum());
        ticketTemplateRequestBean.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
        ticketTemplateRequestBean.setNote("小票转换上传");
        // Serialized with the shared Gson instance on DBAppication, then wrapped as a UTF-8 JSON
        // body.
        String strJson = DBAppication.gson.toJson(ticketTemplateRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        // The API service is looked up with a Gson converter and the "ReceiptTemplateResponse"
        // string. The observable from saveTicketTemplate is returned to the caller unchanged.
        return ServiceFactory.findApiService(UploadApiService.class, GsonConverterFactory.create(), "ReceiptTemplateResponse").saveTicketTemplate(body);
    }
}
