/*
 * Callbacks through which the cart view reports item edits (count, remark, packing, property,
 * weight, number, deletion, clearing) and asks for set-meal loading, badge refresh and closing the
 * cart or its operation view. Weight and number arrive as strings, so parsing them falls to the
 * implementer.
 */
package com.ixdenex.dish.pad.listener;

import calsavel.bean.Item;

import java.util.List;

/**
 * 点菜界面购物车点击事件接口
 */
public interface IPadDishCartClickListener {

    void onChangeItemCount(Item item, int num, double unitPrice, double priceSum);   //更改收银条目数量

    void onAllChangeItemCount(List<Item> list);   //更改所有收银条目数量

    void onRemarkClick(Item item, String remark, String type);

    void onPackClick(Item item, boolean needPack, String packUnit);

    void onPropertyClick(Item item, String property);

    void onChangeWeighClick(Item item, String weight);

    void onChangeNumClick(Item item, String numString);

    void onDeleteItem(Item item);

    void onClickClear();    //清空购物车

    void onLoadSetMeal(boolean orderItemRefresh, Item orderItem, int selection);

    void refreshCartNum(int itemCount);    //刷新购物车数量角标

    void closeCart();   //关闭购物车

    void closeOperateView();    //关闭操作视图
}
