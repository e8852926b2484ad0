/*
 * Implements IModel by looking up StatisticsApiService through ServiceFactory and passing params
 * to getInboundStatistics unchanged. The Observable is returned without subscribing, so
 * subscription and threading are left to the caller.
 */
package com.ixdenex.report.inbound;

import com.ixdenex.base.bean.statistics.InboundStatisticsBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class InboundStatisticsModel implements InboundStatisticsContract.IModel {

    @Override
    public Observable<InboundStatisticsBean> getInbound(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getInboundStatistics(params);
    }
}
