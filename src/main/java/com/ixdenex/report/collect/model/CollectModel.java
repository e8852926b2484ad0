/*
 * Thin model that passes the parameter map to the statistics API service from ServiceFactory and
 * returns its Observable unchanged, leaving threading and error handling to the subscriber.
 */
package com.ixdenex.report.collect.model;

import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class CollectModel {

    /**
     * 收银汇总（营业额、实收、优惠、会员等）
     */
    public Observable<HttpResultStatistics<TurnoverStatistics>> getTurnoverStatistics(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getTurnoverStatistics(params);
    }
}
