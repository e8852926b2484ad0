/*
 * MVP contract for clear-credit statistics. The model fetches records as an rx Observable from a
 * parameter map. The view supplies the query range, receives records and system pay modes, and
 * builds the print event. The presenter drives queries and the pay-mode load.
 */
package com.ixdenex.report.clear_credit;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent;

import calsavel.bean.PayModeEty;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ClearCreditContract {
	interface IModel{
		Observable<ClearCreditBean> getClearCreditData(Map<String,Object> map);
	}

	interface IView{
		String getQueryStart();

		String getQueryEnd();

		void refreshData(List<ClearCreditBean.DataBean> clearCreditBeans);

		void refreshSystemPayModel(List<PayModeEty> payModes);

		ClearCreditStatisticsPrintEvent createPrintOldData();
	}

	interface IPresenter{
		void queryClearCreditStatisticsData(String orderNum);

		void getSystemPayModel();

	}
}
