/*
 * Print event wrapping one Order that is fixed at construction, with no setter; the printer passed
 * to setPrinter is ignored.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

/**
 * 口碑订单的打印事件（旧格式），按普通点单小票打印。
 */
public class OrderPrintEvent4Koubei implements IPrintEvent {

    private Order order;

    public OrderPrintEvent4Koubei(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
