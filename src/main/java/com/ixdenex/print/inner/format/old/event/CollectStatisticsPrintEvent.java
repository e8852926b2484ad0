package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

/**
 * Holds collection statistics for a report print: a name, a turnover statistics object, two lists
 * of collect rows with one kept apart for mixed payments, and an offline flag. The fields are
 * filled through setters, and setPrinter leaves all state unchanged.
 */
public class CollectStatisticsPrintEvent extends BaseReportEvent {
	private String shopperName;
	private TurnoverStatistics.ConsumOrderStatistic turnover;
	private List<CollectInfo> collectInfo;
	private List<CollectInfo> mixPayCollectInfo;
	/**
	 * isOffline() returns false unless setOffline(true) has been called.
	 */
	private boolean isOffline = false;
	
	public String getShopperName() {
		return shopperName;
	}

	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}

	public TurnoverStatistics.ConsumOrderStatistic getTurnover() {
		return turnover;
	}

	public void setTurnover(TurnoverStatistics.ConsumOrderStatistic turnover) {
		this.turnover = turnover;
	}

	public List<CollectInfo> getCollectInfo() {
		return collectInfo;
	}
	public void setCollectInfo(List<CollectInfo> collectInfo) {
		this.collectInfo = collectInfo;
	}

	public List<CollectInfo> getMixPayCollectInfo() {
		return mixPayCollectInfo;
	}

	public void setMixPayCollectInfo(List<CollectInfo> mixPayCollectInfo) {
		this.mixPayCollectInfo = mixPayCollectInfo;
	}

	public boolean isOffline() {
		return isOffline;
	}

	/**
	 * Needs no this. prefix because the parameter is named offline, so it does not shadow the
	 * isOffline field.
	 */
	public void setOffline(boolean offline) {
		isOffline = offline;
	}

	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
}
