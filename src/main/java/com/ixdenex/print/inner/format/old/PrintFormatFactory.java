/*
 * Chooses the formatter that renders a print event by testing the event's runtime type against
 * each known event class in turn, returning a new format object built around it for the first
 * match. Koubei orders are first turned into a plain order event, so they print with the same
 * layout as ordinary orders. Callers must handle a null result for event types not listed.
 */
package com.ixdenex.print.inner.format.old;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.impl.KitchenOrderPrintEvent;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.old.event.CollectStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.OrderPrintEvent;
import com.ixdenex.print.inner.format.old.event.OrderPrintEvent4Koubei;
import com.ixdenex.print.inner.format.old.event.PreOrderPrintEvent;
import com.ixdenex.print.inner.format.old.event.ShiftPrintEvent;
import com.ixdenex.print.inner.format.old.format.CollectStatisticPrintFormat;
import com.ixdenex.print.inner.format.old.format.KitchenOrderPrintFormat;
import com.ixdenex.print.inner.format.old.format.OrderPrintFormat;
import com.ixdenex.print.inner.format.old.format.PreOrderPrintFormat;
import com.ixdenex.print.inner.format.old.format.ShiftPrintFormat;

/**
 * 
 * @see 打印格式处理
 *
 */
public class PrintFormatFactory {
	public IPrintFormat getPrintFormat(IPrintEvent printEvent){
		if(printEvent instanceof OrderPrintEvent){
			return new OrderPrintFormat((OrderPrintEvent) printEvent);
		}
		else if(printEvent instanceof KitchenOrderPrintEvent){
			return new KitchenOrderPrintFormat((KitchenOrderPrintEvent) printEvent);
		}
		else if(printEvent instanceof CollectStatisticsPrintEvent){
			return new CollectStatisticPrintFormat((CollectStatisticsPrintEvent) printEvent);
		}
		else if(printEvent instanceof ShiftPrintEvent){
			return new ShiftPrintFormat((ShiftPrintEvent) printEvent);
		}
		//口碑订单
		else if(printEvent instanceof OrderPrintEvent4Koubei){
			// Only the Koubei event's order is carried over into the new order event, so no other
			// data on the Koubei event reaches the formatter.
			OrderPrintEvent orderPrintEvent = new OrderPrintEvent(((OrderPrintEvent4Koubei) printEvent).getOrder());
			return new OrderPrintFormat(orderPrintEvent);//口碑订单和点单打印相同
		}
		//预点单
		else if(printEvent instanceof PreOrderPrintEvent){
			return new PreOrderPrintFormat((PreOrderPrintEvent) printEvent);
		}
		// Reached for any unlisted event type, and for a null argument, since instanceof is false
		// for null.
		return null;
	}
}
