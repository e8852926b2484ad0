/*
 * Fetches device statistics by passing the parameter map unchanged to the statistics API service
 * obtained from ServiceFactory and returning that service's Observable without transforming it.
 */
package com.ixdenex.report.device;

import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class DeviceModel implements DeviceContract.IModel {
    @Override
    public Observable<HttpResultStatistics<DeviceStatistics>> getDevice(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getDevice(params);
    }
}
