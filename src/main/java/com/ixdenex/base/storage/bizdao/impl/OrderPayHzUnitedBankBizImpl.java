/*
 * Stores and looks up bank payment records by order number and by pay order number through the
 * greenDAO DAO from the shared DaoSession. All callers share one lazily created instance from a
 * synchronized factory. Lookups and deletes print and swallow failures, with lookups returning
 * null, while saveOrUpdate lets exceptions reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OrderPayHzUnitedBankBiz;

import calsavel.bean.OrderPayHZUnitedBank;

import greendao.dao.OrderPayHZUnitedBankDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 杭州银联支付记录的业务操作
 */

public class OrderPayHzUnitedBankBizImpl implements OrderPayHzUnitedBankBiz {

    private static OrderPayHzUnitedBankBizImpl orderPayHzUnitedBankBizImpl;

    private OrderPayHzUnitedBankBizImpl() {
    }

    /**
     * Synchronized on the class, so concurrent first calls build a single instance; being
     * protected, it is reachable from this package.
     */
    protected synchronized static OrderPayHzUnitedBankBizImpl getInstanse() {
        if (orderPayHzUnitedBankBizImpl == null) {
            orderPayHzUnitedBankBizImpl = new OrderPayHzUnitedBankBizImpl();
        }
        return orderPayHzUnitedBankBizImpl;
    }

    @Override
    public OrderPayHZUnitedBank saveOrUpdateOrderPayHzUnitedBank(OrderPayHZUnitedBank orderPayHZUnitedBank) {
        OrderPayHZUnitedBankDao orderPayHZUnitedBankDao = DBAppication.getDaoSession().getOrderPayHZUnitedBankDao();
        // A null id means the record was never stored: save inserts it and greenDAO writes the new
        // key back onto the entity, so the returned object carries its id; a set id updates the
        // existing row.
        if (orderPayHZUnitedBank.getId() == null) {
            orderPayHZUnitedBankDao.save(orderPayHZUnitedBank);
        } else {
            orderPayHZUnitedBankDao.update(orderPayHZUnitedBank);
        }

        return orderPayHZUnitedBank;
    }

    @Override
    public List<OrderPayHZUnitedBank> findOrderPayHZUnitedBankByOrderNum(String orderNum) {
        try {
            OrderPayHZUnitedBankDao orderPayHZUnitedBankDao = DBAppication.getDaoSession().getOrderPayHZUnitedBankDao();
            QueryBuilder<OrderPayHZUnitedBank> queryBuilder = orderPayHZUnitedBankDao.queryBuilder();
            return queryBuilder.where(OrderPayHZUnitedBankDao.Properties.Order_num.eq(orderNum)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderPayHZUnitedBank findOrderPayHZUnitedBankByPayOrderNum(String payOrderNum) {
        try {
            OrderPayHZUnitedBankDao orderPayHZUnitedBankDao = DBAppication.getDaoSession().getOrderPayHZUnitedBankDao();
            QueryBuilder<OrderPayHZUnitedBank> queryBuilder = orderPayHZUnitedBankDao.queryBuilder();
            // limit(1) stops unique() from throwing when several records share the pay order
            // number; one of them is returned, with no ordering to say which.
            return queryBuilder.where(OrderPayHZUnitedBankDao.Properties.Pay_order_num.eq(payOrderNum)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteIndex(List<OrderPayHZUnitedBank> ties) {
        try {
            // deleteInTx removes the given entities by key in one transaction; a failure is only
            // printed, and the caller gets no signal of it.
            DBAppication.getDaoSession().getOrderPayHZUnitedBankDao().deleteInTx(ties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
