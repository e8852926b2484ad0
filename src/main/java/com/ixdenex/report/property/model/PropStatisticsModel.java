/*
 * Requests property statistics from the remote statistics API as an Rx Observable. The caller's
 * parameter map is passed to the service unchanged.
 */
package com.ixdenex.report.property.model;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class PropStatisticsModel {

    public Observable<HttpResultStatistics<PropStatistics>> getPropStatistics(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getPropStatistics(params);
    }
}
