package com.ixdenex.tablet.common.view;

import calsavel.bean.Order;

public interface ISyncLockView {

    /**
     *
     * @param order 为 null 表示查询或更新锁单状态失败
     */
    void onLoadLockResult(Order order);
}
