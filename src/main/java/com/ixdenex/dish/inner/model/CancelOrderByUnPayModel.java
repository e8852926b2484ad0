/*
 * Wraps the single request that cancels an unpaid order.
 */
package com.ixdenex.dish.inner.model;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;

import rx.Observable;

public class CancelOrderByUnPayModel {


    /**
     * 撤销未支付订单
     * @param orderNo
     * @param outTradeNo
     * @return
     */
    public Observable<HttpResult> cacelOrderForUnPay(String orderNo, String outTradeNo) {
        // Looks up ScanApiService through ServiceFactory and returns its cancel call for the order
        // and trade numbers.
        return ServiceFactory.findApiService(ScanApiService.class).cancelOrderForUnPay(orderNo, outTradeNo);
    }
}
