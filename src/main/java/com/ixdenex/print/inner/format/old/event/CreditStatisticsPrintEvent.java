/*
 * Wraps a list of credit rows for a report print, stored and returned by the same reference.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.report.credit.view.CreditBeanNew;

import java.util.List;

public class CreditStatisticsPrintEvent extends BaseReportEvent {

	private List<CreditBeanNew> creditInfoNew;

	public List<CreditBeanNew> getCreditInfoNew() {
		return creditInfoNew;
	}

	public void setCreditInfoNew(List<CreditBeanNew> creditInfoNew) {
		this.creditInfoNew = creditInfoNew;
	}
	
}
