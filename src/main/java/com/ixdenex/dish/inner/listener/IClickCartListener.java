/*
 * Declares the events the shopping cart raises to its host: item count and selection changes,
 * set-meal loading, returns, moving an item to a table, remarks, count, weight, discount,
 * property, pack and wait-call edits, cashier and member handoff to the pay screen, pre-order
 * printing, clearing and closing.
 */
package com.ixdenex.dish.inner.listener;

import android.os.Bundle;

import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：点击购物车回调接口
 */
public interface IClickCartListener {

    /**
     * 商品总数
     */
    void onAllChangeItemCount(List<Item> selectItemList);

    /**
     * 点击商品到操作区域
     * @param data
     */
    void onClickItem(Item data);

    /**
     * 显示套菜
     * @param groupItem
     */
    void onLoadSetMeal(boolean isSetMeal, Item groupItem, int barCode);

    /**
     * 退货
     *
     * @param reason 退货原因
     */
    void onRetireClick(Order currentOrder,Item currentItem, ArrayList<Item> selectItemList, String reason);

    /**
     * 转菜
     * @param item
     * @param reason
     * @param table
     */
    void onShiftClick(Item item, String reason, DiningArea table);

    /**
     * 备注
     * @param item
     * @param reason
     * @param type
     */
    void onRemarkClick(Item item, String reason, String type);

    /**
     * 载入转菜界面
     * @param shiftItem
     */
    void onLoadShiftItem(Item shiftItem);

    /**
     * 载入退单界面
     * @param retireItem
     */
    void onLoadRetireItem(Item retireItem);

    /**
     * 选择会员
     */
    void onLoadCashier(boolean cashierType, Bundle cashierData);

    /**
     * Registers a listener to be told when the pay screen closes for saving the order;
     * removeDishPayCloseListener detaches it again.
     */
    void notifyClosePayFragmentForSaveOrder(IDishPayCloseListener payCloseListener, boolean isClose);

    void removeDishPayCloseListener();

    void closeOperateView();

    /**
     * Sends member payment data and the current cart items to the pay screen.
     */
    void sendMemberInfoToPayFragment(PayMsgBean valueOf, List<Item> items);

    void printPreOrder(boolean isClose);

    /**
     * Weight here and the count in onChangeNumClick arrive as strings, so the implementation has
     * to parse them.
     */
    void onChangeWeighClick(Item currentItem, String weighCount);

    void onChangeNumClick(Item currentItem, String addCount);

    void goBackSelfListener();

    void onClickClear();

    /**
     * 单品折扣
     * @param currentItem
     * @param price
     */
    void onSingleDiscountClick(Item currentItem, String price);

    void onPropertyClick(Item currentItem, String property);

    /**
     * Pack and wait-call changes each carry a boolean flag plus a remark string for the item.
     */
    void onPackClick(Item currentItem, boolean currentPack, String remark);

    void onWaitCallClick(Item currentItem, boolean isWait, String remark);

    void onClickTakeOrder();
}
