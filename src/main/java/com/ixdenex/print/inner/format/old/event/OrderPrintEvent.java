/*
 * Carries an order and its print options as an IPrintEvent: the order, an outer order object, an
 * int type, a shop-detail flag and a printer. Unlike the report events it stores the printer, so
 * getPrinter returns the last one set, or null before any setPrinter call. The no-arg constructor
 * leaves order null until setOrder.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public class OrderPrintEvent implements IPrintEvent {

	private BoxPrintPrinter printer;
	private boolean isShopDetail = false;
	private OrderOuter orderOuter;
	private Order order;
	/**
	 * Starts at 0 until setType is called.
	 */
	private int type;
	
	public OrderPrintEvent(){}
	
	public OrderPrintEvent(Order order){
		this.order = order;
	}

	/**
	 * get order info
	 */
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public OrderOuter getOrderOuter() {
		return orderOuter;
	}

	public void setOrderOuter(OrderOuter orderOuter) {
		this.orderOuter = orderOuter;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isShopDetail() {
		return isShopDetail;
	}

	public void setShopDetail(boolean isShopDetail) {
		this.isShopDetail = isShopDetail;
	}

	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		this.printer = printer;
	}

	public BoxPrintPrinter getPrinter() {
		return printer;
	}
	
}
