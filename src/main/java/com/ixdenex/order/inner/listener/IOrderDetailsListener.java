package com.ixdenex.order.inner.listener;

import calsavel.bean.Order;

/**
 *
 * 【查看订单详情监听器】
 *
 * */
public interface IOrderDetailsListener {

    /**
     * 催菜
     *
     * @param order           订单
     * */
    void clickUrgeDish(Order order);

    /**
     * 美团
     *
     * @param order           订单
     * */
    void showMeituan(Order order);

    /**
     * 服务员催菜
     *
     * @param order           订单
     * */
    void  clickServerDish(Order order);

    /**
     * 下单推送
     *
     * @param order           订单
     * */
    void clickKitchenPush(Order order);

    /**
     * 挂账
     *
     * @param order           订单
     * */
    void clickStatementAccount(Order order);

    /**
     * 巩联反结算
     *
     * @param order           订单
     * */
    void clickAntiSettlement_GongLian(Order order);

    /**
     * 反结算
     *
     * @param order           订单
     * */
    void clickAntiSettlement(Order order);

    /**
     * 退款
     *
     * @param order           订单
     * */
    void clickRefund(Order order);

    /**
     * 申请退款
     *
     * @param order           订单
     * */
    void applyForRefund(Order order);

    /**
     * 获得开票状态
     *
     * @param order           订单
     * */
    void getOrderInvoiceStatus(Order order);

    /**
     * 同步状态
     *
     * @param order           订单
     * */
    void clickSyncState(Order order);

    /**
     * 反结算申请成功
     *
     * @param order           订单
     * */
    void applyForAntiSettiementSuccess(Order order);

    /**
     * 退款进度查询
     *
     * @param order           订单
     * */
    void queryOrderRefundApplicationDetail(Order order);


}
