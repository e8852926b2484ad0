/*
 * Reports a cart pay click with payment tag, total price, member number and optional print status.
 */
package com.ixdenex.dish.inner.listener;

/**
 * description ：购物车支付点击监听
 */
public interface ICartPayListener {

    /**
     * 加入会员支付
     */
    void onPayClick(int paymentTag, int totalPrice, String memberNo);

    void  onPayClick(int paymentTag, int totalPrice, String memberNo, boolean printStatus);
}
