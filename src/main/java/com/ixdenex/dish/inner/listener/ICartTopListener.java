package com.ixdenex.dish.inner.listener;

/**
 * description ： 购物车头编使能控件点击监听
 */
public interface ICartTopListener {

    /**
     * 控件点击
     */
    void onTopClick(int order, int tableOrOrder);

}
