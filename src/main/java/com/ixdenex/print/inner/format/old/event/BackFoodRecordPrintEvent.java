/*
 * Carries the data for one report print job: two double totals, a name, turnover text and a list
 * of box order operation records. Callers fill it through the setters. It keeps no printer,
 * because its setPrinter override leaves every field unchanged.
 */
package com.ixdenex.print.inner.format.old.event;

import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class BackFoodRecordPrintEvent extends BaseReportEvent {

	/**
	 * Totals are doubles, so fractional counts can be held; this class never computes them and
	 * only stores what the caller sets.
	 */
	private double sumCount;
	private double sumPrice;
	private String shopperName;
	private String turnover;
	/**
	 * Stored by reference, so later changes to the caller's list show up in this event.
	 */
	private List<BoxOrderOperationRecord> boxOrderInfo;
	
	public double getSumCount() {
		return sumCount;
	}
	public void setSumCount(double sumCount) {
		this.sumCount = sumCount;
	}
	public double getSumPrice() {
		return sumPrice;
	}
	public void setSumPrice(double sumPrice) {
		this.sumPrice = sumPrice;
	}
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
	public List<BoxOrderOperationRecord> getBoxOrderInfo() {
		return boxOrderInfo;
	}
	public void setBoxOrderInfo(List<BoxOrderOperationRecord> boxOrderInfo) {
		this.boxOrderInfo = boxOrderInfo;
	}

	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		
	}
	
}
