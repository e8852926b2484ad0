/*
 * Callbacks from the dish catalogue to its host: clear and quit, item loading, selection and count
 * changes, three set-meal variants with a selection count, weight-based price change, and reading
 * the items already in the cart.
 */
package com.ixdenex.dish.cate.listener;

import calsavel.bean.Item;

import java.util.List;

public interface ICateClickListener {
    void onClickClear();
    void onClickQuit();

    boolean onLoadItem(Item item);

    void onChangeItemCount(Item item, int count, double dVer0, double goodsNums);

    void onClickItem(Item item);
    //套餐选择子商品
    void onLoadSetMeal(boolean isSetMeal, Item item, int checkNum);
    //普通套餐
    void onLoadOrdinarySetMeal(boolean isOrdinarySetMeal, Item item, int checkNum);
    //组合套餐
    void onLoadCombineSetMeal(boolean isCombineSetMeal, Item item, int checkNum);
    //小吃称重变价
    void onChangeWeighClick(Item item, String etChargeWeigh);
    //获取已点的菜品
    List<Item> getShoppingCartItem();
}
