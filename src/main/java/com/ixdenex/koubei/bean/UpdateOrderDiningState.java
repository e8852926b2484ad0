/*
 * Plain carrier with public fields and no methods; callers set only what they need, leaving the
 * two flags false and the rest null or 0.0.
 */
package com.ixdenex.koubei.bean;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;

/**
 * 修改订单状态 释放桌台
 */

public class UpdateOrderDiningState {
    public  Order order;
    public  String tradeNo;
    public  DiningArea diningArea;
    public  double localTotalFee;
    public  double remoteTotalFee;
    public boolean payTwice = false; // 二次离店付款
    public boolean needPrint = false; // 是否需要打印
    public String orderNum;
    public String tableNum;
}
