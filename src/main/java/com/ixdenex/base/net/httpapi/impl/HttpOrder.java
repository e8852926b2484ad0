/*
 * Fetches one order by number through ScanApiService and turns the response into an Order, using a
 * filter step followed by a map step.
 */
package com.ixdenex.base.net.httpapi.impl;

import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;

import calsavel.bean.Order;

import rx.Observable;
import rx.functions.Func1;

public class HttpOrder {

    public Observable<Order> findOrderByOrderNum(String orderId){
        return ServiceFactory.findApiService(ScanApiService.class).getOrderByOrderNum(orderId)
                .filter(new Func1<FindOrderModel, Boolean>() {
                    @Override
                    public Boolean call(FindOrderModel findOrderModel) {
                        // A null or unsuccessful response is dropped here, so the subscriber gets
                        // onCompleted with no Order rather than an error.
                        return findOrderModel!=null&&findOrderModel.isSuccess();
                    }
                }).map(new Func1<FindOrderModel, Order>() {
                    @Override
                    public Order call(FindOrderModel findOrderModel) {
                        // If a successful response's getOrder() is null, this call throws, and
                        // RxJava delivers that as onError.
                        return findOrderModel.getOrder().toOrder();
                    }
                });
    }
}
