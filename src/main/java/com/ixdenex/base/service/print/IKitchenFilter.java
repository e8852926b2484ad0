/*
 * One-method contract that takes an Order, an int mode and two boolean flags.
 */
package com.ixdenex.base.service.print;

import calsavel.bean.Order;

public interface IKitchenFilter {
    void filterKitchenPrintUnite(Order order,int mode, boolean isaddgoods, boolean issignlse);
}
