/*
 * Holds a name and a list of give-item rows for a report print. The setters store what they are
 * given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class GiveItemStatisticPrintEvent extends BaseReportEvent {

	private String shopperName;
	/**
	 * Stored by reference, so later changes to the caller's list appear here.
	 */
	private List<GiveItemDatasBean> itemInfo;

	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}

	public List<GiveItemDatasBean> getItemInfo() {
		return itemInfo;
	}
	public void setItemInfo(List<GiveItemDatasBean> itemInfo) {
		this.itemInfo = itemInfo;
	}
	
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
	}
}
