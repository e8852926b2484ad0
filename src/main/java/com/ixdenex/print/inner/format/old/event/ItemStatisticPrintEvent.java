/*
 * Holds item statistics for a report print, both as a flat list and grouped under string keys,
 * plus a name. The setters store what they are given, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;

import calsavel.bean.BoxPrintPrinter;

import java.util.LinkedHashMap;
import java.util.List;

public class ItemStatisticPrintEvent extends BaseReportEvent {

	private String shopperName;
	private List<ItemStatisticsDetail> itemInfo;
	/**
	 * LinkedHashMap keeps insertion order, so groups are iterated in the order the caller added
	 * them rather than in hash order.
	 */
	private LinkedHashMap<String, List<ItemStatisticsDetail>> itemInfo2;

	public String getShopperName() {
		return shopperName;
	}
	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}

	public List<ItemStatisticsDetail> getItemInfo() {
		return itemInfo;
	}
	public void setItemInfo(List<ItemStatisticsDetail> itemInfo) {
		this.itemInfo = itemInfo;
	}
	public LinkedHashMap<String, List<ItemStatisticsDetail>> getItemInfo2() {
		return itemInfo2;
	}

	public void setItemInfo2(LinkedHashMap<String, List<ItemStatisticsDetail>> itemInfo2) {
		this.itemInfo2 = itemInfo2;
	}
	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
