/*
 * Wraps one list of clear-credit data rows for a report print. The getter and setter pass the same
 * list reference in and out, with no copying.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.ClearCreditBean;

import java.util.List;

public class ClearCreditStatisticsPrintEvent extends BaseReportEvent {

	private List<ClearCreditBean.DataBean> clearCreditInfoNews;

	public List<ClearCreditBean.DataBean> getCreditInfoNew() {
		return clearCreditInfoNews;
	}

	public void setClearCreditInfoNew(List<ClearCreditBean.DataBean> clearCreditInfoNews) {
		this.clearCreditInfoNews = clearCreditInfoNews;
	}
	
}
