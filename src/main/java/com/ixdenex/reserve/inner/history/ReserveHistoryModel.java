/*
 * Looks up OrderReserveBiz through the service factory and returns its invalid reservation
 * records. Any exception during lookup or query is printed and turns into a null result.
 */
package com.ixdenex.reserve.inner.history;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.reserve.inner.ReserveCommonModel;

import calsavel.bean.OrderReserveTable;

import java.util.List;

public class ReserveHistoryModel extends ReserveCommonModel implements ReserveHistoryContract.IModel{


    @Override
    public List<OrderReserveTable> findClosedDatas() {
        OrderReserveBiz reserveBiz = null;
        try {
            reserveBiz = IManager.ManagerFactory.getService(OrderReserveBiz.class);
            return reserveBiz.findInvalidDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers must allow for null here; it means the lookup or query failed.
        return null;
    }
}
