/*
 * Wraps blocking OrderBiz lookups and updates in deferred rx Observables. Each body runs only when
 * subscribed, on whatever scheduler the caller picks, since none is set here.
 */
package com.ixdenex.tablet.ui.pay.widget.timeout;

import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 支付状态同步的本地数据：按订单号取订单、支付异常订单数、把超过5分钟仍未确定的支付转为异常
 */
public class PayTimeoutModel {

    /**
     * 按订单号查找本地订单，找不到的订单号跳过
     */
    public Observable<List<Order>> findOrderByOrderNum(final String[] orderNums) {
        // Results keep the input order. A repeated order number adds the same order twice, and an
        // empty array yields an empty list.
        return Observable.fromCallable(new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                List<Order> orders = new ArrayList<>();
                OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                for (String orderNum : orderNums) {
                    Order order = orderBiz.findOrderByOrderNum(orderNum);
                    if (order != null) {
                        orders.add(order);
                    }
                }
                return orders;
            }
        });
    }

    /**
     * 5分钟以前仍处于超时、取消或预览状态的支付：改为支付失败并标记为异常订单
     */
    public Observable<Boolean> findPayTimeoutOrderBefore5MAndUpdateExceptionOrder() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                List<Order> orders = orderBiz.findPayTimeoutOrderBefore5M();
                // Starts true, so no matching orders, or a null list, counts as success.
                boolean result = true;
                if (orders != null) {
                    for (Order order : orders) {
                        // Status and exception flag are set on the in-memory order first, then
                        // persisted by updateOrder.
                        order.setPayStatus(PayOrderUtil.PayStatus.PAY_STATUS_PAY_FAILURE);
                        order.setIsException(1);
                        // The &= keeps updating the remaining orders after one update fails, but
                        // the final result becomes false if any update returned false.
                        result &= orderBiz.updateOrder(order);
                    }
                }
                return result;
            }
        });
    }

    /**
     * 支付异常订单数
     */
    public Observable<Long> getPayErrorOrderCounts() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The count is computed when the Observable is subscribed, not when this method is
                // called.
                return IManager.ManagerFactory.getService(OrderBiz.class).findAllPayErrorOrderCounts();
            }
        });
    }
}
