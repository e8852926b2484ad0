/*
 * Holds category statistics for a report print: a flat list of rows and, separately, the same row
 * type grouped under string keys, plus a name and turnover text. The setters store what they are
 * given without copying, and setPrinter keeps no printer.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.CategoryStatistics;

import calsavel.bean.BoxPrintPrinter;

import java.util.LinkedHashMap;
import java.util.List;

public class CategoryStatisticsPrintEvent extends BaseReportEvent {


	private List<CategoryStatistics.DatasBean> categoryInfo;
	/**
	 * LinkedHashMap keeps insertion order, so groups are iterated in the order the caller put them
	 * in; a plain HashMap would give no fixed order for printing.
	 */
	private LinkedHashMap<String, List<CategoryStatistics.DatasBean>> categoryInfo2;
	private String shopperName;
	private String turnover;
	
	public String getShopperName() {
		return shopperName;
	}

	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public List<CategoryStatistics.DatasBean> getCategoryInfo() {
		return categoryInfo;
	}
	public void setCategoryInfo(List<CategoryStatistics.DatasBean> categoryInfo) {
		this.categoryInfo = categoryInfo;
	}
	
	public LinkedHashMap<String, List<CategoryStatistics.DatasBean>> getCategoryInfo2() {
		return categoryInfo2;
	}

	public void setCategoryInfo2(LinkedHashMap<String, List<CategoryStatistics.DatasBean>> categoryInfo2) {
		this.categoryInfo2 = categoryInfo2;
	}

	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
