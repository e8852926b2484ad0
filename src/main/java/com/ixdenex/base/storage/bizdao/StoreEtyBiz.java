/*
 * Declares a detach-all operation and a delete that takes an Order.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Order;

public interface StoreEtyBiz {
    void detachAll();

    void deleteStoreByOid(Order order);
}
