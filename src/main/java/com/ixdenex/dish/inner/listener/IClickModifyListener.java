package com.ixdenex.dish.inner.listener;

import calsavel.bean.Item;

/**
 * description ：点击去点菜区域，更改某一项目
 */
public interface IClickModifyListener {

    /**
     * 载入项目，例：套菜，属性
     */
    void onLoadItem(boolean isSetMeal, Item groupItem, int position);
}
