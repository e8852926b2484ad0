/*
 * Callback surface for the order screen. Through it the implementor receives order lists and
 * counts, order and payment details, payment modes and sources, invoice prices, and the results of
 * refund, reverse-settlement and reverse-checkout requests. It also exposes loading, refresh and
 * load-more indicators and dialog controls for the caller to drive. Callers obtain a Context from
 * the implementor through context(), so the view also serves as their Android context source.
 */
package com.ixdenex.order.inner.view;

import android.content.Context;

import calsavel.bean.Order;
import calsavel.bean.OrderSource;
import calsavel.bean.PayModeEty;

import java.util.List;

public interface IOrderView {

    /**
     * 获取可上传的历史订单数
     */
    void onLoadNoUploadOrder(int num);

    /**
     * 加载订单详情
     */
    void onLoadOrderDetails(Order order);

    /**
     * 加载获取支付相关详情
     */
    void onLoadPayDetails(Order order);

    /**
     * 获取支付方式列表
     */
    void onLoadPayMode(List<PayModeEty> payModes);

    /**
     * 获取支付来源列表
     */
    void onLoadPaySource(List<OrderSource> handles);

    /**
     * 加载输入反结账单号密码结果
     */
    void onLoadReverseCheckoutResult();

    void setupOrdersList(List<Order> result);

    /**
     * Takes the same element type as setupOrdersList but is a separate entry point for further
     * results.
     */
    void addMoreOrdersList(List<Order> result);

    /**
     * All five counts arrive together in one call as longs, so the implementor updates them as one
     * consistent set.
     */
    void setupOrdersCount(long allNum, long checkOutNum, long notCheckOutNum, long refundedNum, long exceptionNum);

    /**
     * 刷新订单数据列表
     */
    void refreshOrderList();

    void showLoading(String msg);

    void hideLoading();

    void hideRefresh();

    /**
     * The flag tells the implementor whether more items remain after this load.
     */
    void hideLoadMore(boolean hasMore);

    Context context();

    void showMakeInvoiceDialog(Order order, double price);

    void makeInvoiceSuccess();

    void hidenDetailDialog();

    void applyForRefundSuccess();

    void applyForAntiSettiementSuccess();

    /**
     * 查询退款详情成功
     */
    void queryRefundApplicationDetailSuccess(Order order);
    /**
     * 查询反结算详情成功
     */
    void queryAntiSettiementApplicationDetailSuccess(Order order);

    void hidenRefundDialog();

    /**
     * Unlike showMakeInvoiceDialog, this variant also carries an invoice id and a total price,
     * both as strings.
     */
    void showTYMakeInvoiceDialog(Order order, double orderPrice, String invid,String totalprice);

    /**
     * 显示价格（税务信息）
     */
    void onLoadTotalPrice(String s);
}
