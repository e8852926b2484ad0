package com.ixdenex.dish.inner.listener;

/**
 * description ：购物车操作点击
 */
public interface ICartOperationListener {

    /**
     * 展示购物车操作
     */
    void onOperationClick(String tag);

}
