/*
 * Fetches the report data by passing the query map unchanged to the statistics API service,
 * returning its response as an Rx Observable.
 */
package com.ixdenex.report.clear_credit;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

public class ClearCreditModel implements ClearCreditContract.IModel {

	@Override public Observable<ClearCreditBean> getClearCreditData(Map<String, Object> paramMap) {
		return ServiceFactory.findApiService(StatisticsApiService.class).getClearCreditData(paramMap);
	}
}
