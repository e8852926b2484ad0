/*
 * Contract between the goods list and its host. The list reports picks such as loading an item,
 * its properties or a set meal, and it pulls the cart items, the current order and the pay status
 * back through this same interface.
 */
package com.ixdenex.dish.pad.listener;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * 点菜界面商品列表点击事件接口
 */
public interface IPadDishGoodsClickListener {

    boolean onLoadItem(Item item);//加载商品到订单

    void onLoadProperty(Item orderItem);//加载属性操作

    List<Item> getShoppingCartItem();//获取购物车条目

    Order getCurrentOrder();

    void onLoadCombineSetMeal(boolean marriedDishChange, Item marriedDish, int changeType);    //加载组合套餐

    void onLoadOrdinarySetMeal(boolean isFresh, Item combo, int cType);

    void showEmptyView();

    void refreshByOrderFirstEntry();    //订单首次下单时刷新

    void setCartVisibility();   //设置购物车显示不显示

    void backToNormalModel();   //返回正常模式

    int getOrderPayStatus();    //获取订单的支付状态
}
