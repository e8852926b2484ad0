/*
 * Callbacks through which the online-order logic drives its screen. They cover the loading dialog,
 * pull-refresh and load-more state, full and appended order lists, item details, refund and
 * receiving results, printing, the auto-accept switch, verification outcomes, and hand-off to
 * payment. Most calls push data or state into the UI. autoGetOrder and getContext go the other
 * way.
 */
package com.ixdenex.online.inner.view;

import android.content.Context;

import com.ixdenex.base.bean.BusinessInfoEty;
import com.ixdenex.base.bean.OrderReceiving;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * autoGetOrder returns a boxed Boolean, so any caller that unboxes it depends on the
 * implementation never returning null.
 */
public interface IOnlineOrderView {

    //返回Activity
    void removeView();

    //隐藏刷新
    void hideRefresh();

    /**
     * 展示锁屏框
     */
    void showLoadingDialog();

    /**
     * 关闭锁屏
     */
    void dismissLoadingDialog();

    /**
     * 菜单详情
     */
    void onLoadOrderItemList(List<Item> obj);

    /**
     * 退款
     */
    void getDoAgreeRefund(String obj);

    void setRvOrdersGone();

    /**
     * 错误信息
     */
    void getError(String message);

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * touch事件后
     */
    void hideLoadMore(boolean isTouch);

    /**
     * 订单列表刷新
     */
    void onLoadOrderList(List<Order> ordersRes);

    /**
     * 订单列表添加刷新
     */
    void onLoadMoreOrderList(List<Order> ordersRes);

    /**
     * 请呼叫
     */
    void onLoadCallMsg(int msgType);

    /**
     * 订单接收结果
     */
    void onLoadReceiveResult(boolean orderReceivingRes);

    /**
     * 退菜结果
     */
    void refundFoodSuccess(String obj);

    /**
     * 执行退菜动作
     */
    void doAgreeRefund();


    /**
     * 订单打印
     */
    void getOrderReceivingPrint(Order order);

    /**
     * 口碑店铺信息
     */
    void onLoadBusinessInfo(BusinessInfoEty businessInfoEty);

    /**
     * 自动接单
     */
    Boolean autoGetOrder();

    /**
     * 自动接单
     */
    void setRbAuto(Boolean autoGetOrder);

    /**
     * 口碑接单成功
     */
    void setKouBeiOrderVerificationSuccess(Order order);

    /**
     * 口碑接单
     */
    void setKouBeiOrderVerificationError(Order order, OrderReceiving orderReceiving);

    /**
     * 待结算订单
     */
    void getPreOrderReceiving(Order order);

    /**
     * 结算
     */
    void goToPay(Order order);

    /**
     * 获取上下文
     */
    Context getContext();
}
