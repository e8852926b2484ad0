/*
 * Holds a name and a list of inbound rows for a report print. The setters store what they are
 * given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.report.inbound.InboundBean;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class InboundStatisticsPrintEvent extends BaseReportEvent {

	private String shopperName;
	/**
	 * Stored by reference, so later changes to the caller's list appear here.
	 */
	private List<InboundBean> propertiesInfo;
	
	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}
	public List<InboundBean> getPropertiesInfo() {
		return propertiesInfo;
	}
	public void setPropertiesInfo(List<InboundBean> propertiesInfo) {
		this.propertiesInfo = propertiesInfo;
	}
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
