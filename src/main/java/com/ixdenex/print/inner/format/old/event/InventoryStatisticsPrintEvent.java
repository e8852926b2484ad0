/*
 * Holds a name and a list of inventory rows for a report print. The setters store what they are
 * given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.report.inventory.InventoryBean;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class InventoryStatisticsPrintEvent extends BaseReportEvent {

	private String shopperName;
	/**
	 * Stored by reference, so later changes to the caller's list appear here.
	 */
	private List<InventoryBean> propertiesInfo;
	
	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}
	public List<InventoryBean> getPropertiesInfo() {
		return propertiesInfo;
	}
	public void setPropertiesInfo(List<InventoryBean> propertiesInfo) {
		this.propertiesInfo = propertiesInfo;
	}
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
