package com.ixdenex.dish.inner.listener;

import calsavel.bean.Order;

/**
 * description ：接受主单回调
 */
public interface ILoadOderListener {

    /**
     * 接受主单
     */
    void onLoadOrder(Order loadOrder);
}
