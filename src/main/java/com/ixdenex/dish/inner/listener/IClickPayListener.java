package com.ixdenex.dish.inner.listener;

import calsavel.bean.Order;

/**
 * description ：点击第三方支付
 */
public interface IClickPayListener {

    /**
     * 关闭支付页面
     */
    void onClosePayPage();

    /**
     * 更换其他类型的结算方式
     */
    void onChangeOperate();

    /**
     * 清空购物车
     */
    void clearDishCart();

    /**
     * 取消会员
     */
    void cancelMember();

    /**
     * 不正常的中断支付，由于微信或者支付宝 或者 网络原因， 支付失败
     */
    void onAbnormalClosePayPage();

    /**
     * 最新主单号 或者 可用折扣
     */
    void refreshOrderFromPayFragment(Order order);

    /**
     * 重置单品价格
     */
    void resetItemPrice();

    /**
     * Receives the order to load into payment.
     */
    void onLoadPayOrder(Order order);

    /**
     * Prints the pre-payment slip for the given order.
     */
    void printPrePay(Order order);

    /**
     * Asks for the order to be registered with the dish cart.
     */
    void notifyRegisterOrderToDishCart();
}
