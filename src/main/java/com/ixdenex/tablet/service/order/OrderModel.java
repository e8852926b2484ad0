/*
 * Sends finished orders and shift records to the server. upLoadUnifyOrderResult serializes an
 * OrderExtend with fastjson and posts it as a UTF-8 JSON body to one of two order endpoints.
 * uploadShifting passes a body that is already built straight through.
 */
package com.ixdenex.tablet.service.order;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.net.httpapi.UploadOrderApiService;

import calsavel.bean.OrderExtend;
import calsavel.bean.UploadOrder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OrderModel implements OrderContract.IModel {

    /**
     * The whole OrderExtend is serialized, but only its inner order decides which endpoint is
     * used.
     */
    public Observable<HttpResult<JSONObject>> upLoadUnifyOrderResult(OrderExtend orderExtend) {
        String json = JSONObject.toJSONString(orderExtend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        UploadOrder order = orderExtend.getOrder();
        // A null order falls through to the normal endpoint. Any isReverseCheckout above zero, for
        // example 1, selects the refund endpoint.
        if (order!=null && order.getIsReverseCheckout()>0){
            //反结账订单走退款上传接口
            return ServiceFactory.findApiService(UploadOrderApiService.class).upLoadUnifyOrderRefund(body);
        }else{
            return ServiceFactory.findApiService(UploadOrderApiService.class).upLoadUnifyOrder(body);
        }

    }

    public Observable<String> uploadShifting(RequestBody body) {
        return ServiceFactory.findApiService(UploadApiService.class).uploadShifting(body);
    }
}
