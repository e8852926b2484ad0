/*
 * Base for print events built around an Order: it holds the order and lets callers read or replace
 * it. It ignores setPrinter, so subclasses that need the printer must override that method.
 */
package com.ixdenex.print.inner.event;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;

/**
 * 带订单的打印事件（厨打、传菜、开台、转台、催菜等），按订单的菜品分发到厨房/传菜打印机。
 */
public abstract class IPrintEvent4Order implements IPrintEvent {

    protected Order order;

    public IPrintEvent4Order(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
