/*
 * Holds a name and a list of goods estimate rows for a report print. The setters store what they
 * are given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GoodsEstimateEty;

import java.util.List;

public class EstimateStatisticsPrintEvent extends BaseReportEvent {

	private String shopperName;
	/**
	 * Stored by reference, so later changes to the caller's list appear here.
	 */
	private List<GoodsEstimateEty> propertiesInfo;
	
	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}
	public List<GoodsEstimateEty> getPropertiesInfo() {
		return propertiesInfo;
	}
	public void setPropertiesInfo(List<GoodsEstimateEty> propertiesInfo) {
		this.propertiesInfo = propertiesInfo;
	}
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
