package com.ixdenex.dish.inner.listener;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * Callbacks from the goods area for loading set meals, specs and properties, and for reading the
 * cart and current order.
 */
public interface IClickGoodsListener {


    /**
     * 载入是否是组合套菜
     * @param combine
     */
    void onLoadCombineSetMeal(boolean combine,  Item groupItem, int barCode);

    /**
     * 载入普通套菜
     * @param ordinary
     * @param groupItem
     */
    void onLoadOrdinarySetMeal(boolean ordinary,  Item groupItem, int barCode);

    /**
     * 载入商品规格
     * @param groupItem
     */
    boolean onLoadItem(Item groupItem);

    /**
     * 载入属性
     * @param groupItem
     */
    void onLoadProperty(Item groupItem);

    /**
     * 购物车
     * @return
     */
    List<Item> getShoppingCartItem();

    /**
     * 显示餐厅空
     */
    void showEmptyView();

    /**
     * 获取订单
     * @return
     */
    Order getCurrentOrder();
}
