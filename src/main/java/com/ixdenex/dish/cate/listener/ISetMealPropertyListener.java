/*
 * Callbacks for loading an item's properties and refreshing its remark text.
 */
package com.ixdenex.dish.cate.listener;

import calsavel.bean.Item;

public interface ISetMealPropertyListener {

    void onLoadProperty(Item item);

    /**
     * 刷新菜品备注信息
     */
    void refreshRemarkInfo(String remarkInfo);

}
