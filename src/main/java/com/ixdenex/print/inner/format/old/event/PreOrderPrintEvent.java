/*
 * Carries one order, fixed at construction with no setter, and the printer given through
 * setPrinter; getPrinter returns null until that call.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

public class PreOrderPrintEvent implements IPrintEvent {

	private BoxPrintPrinter printer;
	private Order order;
	
	public PreOrderPrintEvent(Order order){
		this.order = order;
	}
	
	/**
	 * get order info
	 */
	public Order getOrder() {
		return order;
	}

	@Override
	public void setPrinter(BoxPrintPrinter printer) {
		this.printer = printer;
	}

	public BoxPrintPrinter getPrinter() {
		return printer;
	}
	
}
