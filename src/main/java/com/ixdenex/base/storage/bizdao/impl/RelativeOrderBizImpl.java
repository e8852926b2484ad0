/*
 * Stores and queries RelativeOrder rows through the greenDAO session from
 * DBAppication.getDaoSession(), using one lazily created instance. Every method catches any
 * exception and prints its stack trace. It then returns null or false, so callers learn of a
 * failure only through that return value.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RelativeOrderBiz;

import calsavel.bean.RelativeOrder;

import greendao.dao.RelativeOrderDao;

import java.util.Date;
import java.util.List;

public class RelativeOrderBizImpl implements RelativeOrderBiz {

    private static RelativeOrderBizImpl relativeOrderBizImpl;

    private RelativeOrderBizImpl() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the cached one.
     */
    protected static synchronized RelativeOrderBizImpl getInstanse() {
        if (relativeOrderBizImpl == null) {
            relativeOrderBizImpl = new RelativeOrderBizImpl();
        }
        return relativeOrderBizImpl;
    }

    @Override
    public List<RelativeOrder> findAllRelativeOrderOutTime(Date max) {
        try {
            // The le condition is inclusive, so an order whose Date equals max is returned too.
            // Null means the query failed, while no match gives an empty list.
            return DBAppication.getDaoSession().getRelativeOrderDao()
                    .queryBuilder()
                    .where(RelativeOrderDao.Properties.Date.le(max))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public RelativeOrder findRelativeOrder(String tranNo) throws Exception {
        try {
            // limit(1) keeps unique() from throwing when several rows share the order number. Null
            // means either no match or a failed query.
            return DBAppication.getDaoSession().getRelativeOrderDao()
                    .queryBuilder()
                    .where(RelativeOrderDao.Properties.OrderNum.eq(tranNo))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean saveRelativeOrder(RelativeOrder relativeOrder) throws Exception {

        try {
            RelativeOrderDao orderDao = DBAppication.getDaoSession().getRelativeOrderDao();
            // A null id means the entity was never stored, so it is inserted; otherwise the
            // existing row is updated in place.
            if (relativeOrder.getId() == null) {
                orderDao.save(relativeOrder);
            } else {
                orderDao.update(relativeOrder);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllRelativeOrder(List<RelativeOrder> list) {
        try {
            // Deletes exactly the given entities, not the whole table, in one transaction.
            DBAppication.getDaoSession().getRelativeOrderDao().deleteInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
