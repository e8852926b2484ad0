package com.ixdenex.dish.inner.listener;

import calsavel.bean.Item;

/**
 * description ： 点击临时菜品回调
 */
public interface ITemporaryDishListener {

    /**
     * 点击临时菜品
     * @param item
     */
    void onLoadTemporaryDish(Item item);
}
