package com.ixdenex.order.inner.listener;

/**
 * 修改待开发票的价格监听器
 *
 * */
public interface IInvoicePriceListener {

    /**
     * 修改价格并确认
     * @param price 价格
     * */
    void modifyPriceConfirm(String price);

}
