/*
 * View callback that receives the list of items once loaded.
 */
package com.ixdenex.dish.inner.view;

import calsavel.bean.Item;

import java.util.List;

public interface IShiftView {

    /**
     * 加载出来的商品
     */
    void onLoadShift(List<Item> items);
}
