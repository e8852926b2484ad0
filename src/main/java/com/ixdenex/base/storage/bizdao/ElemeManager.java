/*
 * Declares how incoming order data becomes stored Order and OrderOuter beans. Three methods yield
 * an Order and one yields an OrderOuter. The two JSONObject-based Order methods take identical
 * parameter lists, and their boxed Integer and Long parameters accept null.
 */
package com.ixdenex.base.storage.bizdao;

import com.alibaba.fastjson.JSONObject;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public interface ElemeManager {

    Order addMyOrder(JSONObject jsonObj, String orderId, Integer distId, Long timestamp, String remark, Integer status, Integer type, boolean printed);

    /**
     * Its signature matches addMyOrder exactly, so callers can tell the two apart only by name.
     */
    Order addMyOrder2(JSONObject jsonObj, String orderId, Integer distId, Long timestamp, String remark, Integer status, Integer type, boolean printed);

    /**
     * Unlike the JSON variants, it takes the address as a plain String, adds needInvoice and
     * needRemind flags, and has no distId.
     */
    Order addOrder(Integer status, Long timestamp, String orderId, String address, String remark, Integer
            type, boolean printed, boolean needInvoice, boolean needRemind);

    /**
     * Takes the same JSONObject, orderId, distId and timestamp as the Order builders, but only a
     * status with no type or remark.
     */
    OrderOuter addElemeOuterOrder(JSONObject jsonObj, String orderId, Integer distId, Long timestamp, Integer status);
}
