package com.ixdenex.order.inner.listener;

import calsavel.bean.Order;

/**
 *
 * 【item点击事件监听器】
 *
 * */
public interface IItemListener {

    /**
     * 查看订单详情
     * @param position      操作对象的索引
     * @param order         操作的订单
     * */
    void clickDetails(int position, Order order);



}
