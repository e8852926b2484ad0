/*
 * Looks up one order by its order number through the local order service and turns the raw string
 * reply into an Order stream. Callers get either a parsed order or an error.
 */
package com.ixdenex.tablet.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.Order;

import org.json.JSONException;

import rx.Observable;
import rx.functions.Func1;

public class OrderDetailsModel {

    public Observable<Order> queryLocalOrderDetails(final String orderId){
        return ServiceFactory.findApiService(ViceOrderService.class)
                .queryOrderByOrderNum(orderId)
                .flatMap(new Func1<String, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(String s) {
                        // An empty reply, or the literal "-1", becomes a JSONException carrying
                        // that reply, so subscribers land in their error path instead of parsing
                        // it.
                        if(TextUtils.isEmpty(s) || s.equals("-1")){
                            return Observable.error(new JSONException(s));
                        }
                        return Observable.just(JSON.parseObject(s, Order.class));
                    }
                });
    }
}
