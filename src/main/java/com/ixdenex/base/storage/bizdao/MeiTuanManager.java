/*
 * Declares how order data becomes an Order from a String content plus flags, and an OrderOuter
 * from id, time, status and type.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public interface MeiTuanManager {
    
    /**
     * Takes the order content as a String, where the JSON-based builders in this package take a
     * JSONObject.
     */
    Order addOrder(String orderId, String orderContent, Long timestamp, Integer status, boolean needInvoice, boolean needRemind);
    
    OrderOuter addOrderOuter(String orderId, Long timestamp, Integer status, Integer type);
}
