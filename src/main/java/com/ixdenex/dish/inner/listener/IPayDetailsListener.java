package com.ixdenex.dish.inner.listener;

import calsavel.bean.OrderPayDetailEty;

/**
 * description ： 支付明细使能监听
 */
public interface IPayDetailsListener {

    /**
     * 点击查看明细
     * @param detailEty
     */
    void onDetail(OrderPayDetailEty detailEty);
    /**
     * 点击关闭明细窗体
     * @param detailEty
     */
    void onClose(OrderPayDetailEty detailEty);
}
