/*
 * Holds a name and a list of current promotion rows for a report print. The setters store what
 * they are given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.CurrentPromotion;

import java.util.List;

public class LatchStatisticsPrintEvent extends BaseReportEvent {

	private String shopperName;
	/**
	 * Stored by reference, so later changes to the caller's list appear here.
	 */
	private List<CurrentPromotion> propertiesInfo;
	
	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}
	public List<CurrentPromotion> getPropertiesInfo() {
		return propertiesInfo;
	}
	public void setPropertiesInfo(List<CurrentPromotion> propertiesInfo) {
		this.propertiesInfo = propertiesInfo;
	}
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
