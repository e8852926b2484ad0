/*
 * Stores OrderExtend rows with greenDAO; when saving, an earlier row with the same order number is
 * replaced. saveOrderExtend runs its lookup, delete and write inside
 * DBAppication.baseApp.callInTx, passing isInTx through. From inside that callable it calls this
 * class's own findOrderExtendByOrderNum and deleteOrderExtend. The find methods see only rows
 * whose Order is non-null, and they return null on failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.OrderExtendBiz;

import calsavel.bean.OrderExtend;

import greendao.dao.OrderExtendDao;

import java.util.List;
import java.util.concurrent.Callable;

public class OrderExtendBizImpl implements OrderExtendBiz {

    private OrderExtendBizImpl() {

    }

    private static OrderExtendBizImpl orderExtendBizImpl;

    protected static synchronized OrderExtendBizImpl getInstanse() {
        if (orderExtendBizImpl == null) {
            orderExtendBizImpl = new OrderExtendBizImpl();
        }
        return orderExtendBizImpl;
    }

    @Override
    public boolean saveOrderExtend(final OrderExtend orderExtend, boolean isInTx) {
        // Records whose outer_support_id is 21 or 31 are not stored at all, yet the method still
        // reports success.
        if(orderExtend.getOuter_support_id() == 21 || orderExtend.getOuter_support_id() == 31){
            return true;
        }
        try {
            return DBAppication.baseApp.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    //先清空当前订单数据
                    if (!TextUtils.isEmpty(orderExtend.getOrderNum())) {
                        OrderExtend existOrderExtend = findOrderExtendByOrderNum(orderExtend.getOrderNum());
                        // The stored row is removed only when its id differs from the incoming
                        // one. If the incoming id is null, equals(null) is false. Example:
                        // incoming id null and stored row id 5 with the same number, so row 5 is
                        // deleted and a new row is inserted.
                        if (existOrderExtend != null && !existOrderExtend.getId().equals(orderExtend.getId())) {
                            deleteOrderExtend(existOrderExtend);
                        }
                    }
                    OrderExtendDao orderDao = DBAppication.getDaoSession()
                            .getOrderExtendDao();
                    // A null id means a new row to insert; otherwise the row is updated in place.
                    if (orderExtend.getId() == null) {
                        orderDao.save(orderExtend);
                    }else{
                        orderDao.update(orderExtend);
                    }
                    return true;
                }
            },isInTx);
        } catch (Exception e) {
            // Any exception from the callable or from callInTx gives false.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteOrderExtend(OrderExtend orderExtend) {
        try {
            DBAppication.getDaoSession().getOrderExtendDao().delete(orderExtend);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateOrderExtend(OrderExtend orderExtend) {
        try {
            DBAppication.getDaoSession().getOrderExtendDao().update(orderExtend);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<OrderExtend> findOrderExtend() {

        try {
            return DBAppication.getDaoSession().getOrderExtendDao()
                    .queryBuilder()
                    .where(OrderExtendDao.Properties.Order.isNotNull()).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderExtend> findOrderExtend(int size) {
        try {
            return DBAppication.getDaoSession().getOrderExtendDao()
                    .queryBuilder()
                    .where(OrderExtendDao.Properties.Order.isNotNull()).limit(size).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderExtend findOrderExtendByOrderNum(String orderNum) {
        try {
            return DBAppication.getDaoSession().getOrderExtendDao()
                    .queryBuilder()
                    .where(OrderExtendDao.Properties.Order.isNotNull(),OrderExtendDao.Properties.OrderNum.eq(orderNum)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteAll() {
        // Unlike the other methods here, nothing is caught, so a failure propagates to the caller.
        DBAppication.getDaoSession().getOrderExtendDao().deleteAll();
    }

}
