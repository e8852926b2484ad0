/*
 * Fetches takeout statistics by passing a caller-built parameter map to the statistics API service
 * obtained from ServiceFactory, and returns the response as an Observable.
 */
package com.ixdenex.report.takeout.model;

import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class TakeOutModel {

    /**
     * 获取外卖统计
     */
    public Observable<HttpResultStatistics<TakeOutWay>> getTakeout(Map<String,Object> params){
        return ServiceFactory.findApiService(StatisticsApiService.class).getTakeoutStastics(params);
    }
}
