/*
 * Abstract base for print events that carry an order; subclasses implement order access and the
 * printer setter.
 */
package com.ixdenex.print.inner.event;

import calsavel.bean.Order;

public abstract class IOrderPrintEvent implements IPrintEvent {
    protected Order order;

    /**
     * 获取订单实体对象
     * @return
     */
    public abstract Order getOrder();

    public abstract void setOrder(Order order);
}
