/*
 * Forwards credit statistics requests to the statistics API service obtained from ServiceFactory
 * and returns its Observable unchanged, leaving result checking to the caller.
 */
package com.ixdenex.report.credit;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 挂账统计
 */

public class CreditModel implements CreditContract.IModel {

    /**
     * 获得挂账统计数据
     */
    @Override
    public Observable<HttpResultStatistics<List<CreditBean>>> getCreditData(Map<String, Object> params) {
        // No checking or mapping happens here, so a failed response still arrives as a normal
        // emission.
        return ServiceFactory.findApiService(StatisticsApiService.class).getCreditData(params);
    }
}
