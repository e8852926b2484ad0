/*
 * Requests one page of AI history orders from ScanApiService and returns the raw response string
 * for the presenter to parse.
 */
package com.ixdenex.setting.goods.ai.model;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;

import java.util.Map;

import rx.Observable;

/**
 * 历史订单记录
 */

public class AiHistoryOrderModel {

    //历史订单记录
    public Observable<String> getOrderHostory(Map<String, Object> params) {
        return ServiceFactory.findApiService(ScanApiService.class).getOrderHostory(params);
    }

}
