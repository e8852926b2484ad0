/*
 * Caches reverse-checkout records in the local greenDAO database: it saves them, finds them by
 * order number or by age, and deletes them in batches. Every method traps any exception, prints
 * it, and answers with false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ReverseCheckOutBiz;

import calsavel.bean.ReverseCheckout;

import greendao.dao.ReverseCheckoutDao;

import java.util.Date;
import java.util.List;

/**
 * 逆结账信息
 */
public class ReverseCheckoutBizImpl implements ReverseCheckOutBiz {

    private static ReverseCheckoutBizImpl reverseCheckoutBizImpl;

    private ReverseCheckoutBizImpl() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    protected static synchronized ReverseCheckoutBizImpl getInstanse() {
        if (reverseCheckoutBizImpl == null) {
            reverseCheckoutBizImpl = new ReverseCheckoutBizImpl();
        }
        return reverseCheckoutBizImpl;
    }

    @Override
    public boolean saveReverseCheckout(ReverseCheckout reverseCheckout) {
        try {
            ReverseCheckoutDao reverseCheckoutDao = DBAppication.getDaoSession().getReverseCheckoutDao();
            // A null id means the record is not yet stored, so it is inserted; otherwise the
            // existing row is updated.
            if (reverseCheckout.getId() == null) {
                reverseCheckoutDao.save(reverseCheckout);
            } else {
                reverseCheckoutDao.update(reverseCheckout);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean batchDeleteReverseCheckout(List<ReverseCheckout> reverseCheckoutList) {
        try {
            // Removes just the listed entities inside one transaction; a failure leaves the batch
            // undone and returns false.
            DBAppication.getDaoSession().getReverseCheckoutDao().deleteInTx(reverseCheckoutList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<ReverseCheckout> findReverseCheckoutByOutTime(Date date) {
        try {
            // The le condition on CreateTime is inclusive, so records created exactly at date are
            // included. Null marks a failed query, and an empty list means no matches.
            return DBAppication.getDaoSession().getReverseCheckoutDao()
                    .queryBuilder()
                    .where(ReverseCheckoutDao.Properties.CreateTime.le(date))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查找最新的一条反结账的缓存
     */
    @Override
    public ReverseCheckout findReverseCheckoutByOrderNum(String orderNum) {
        try {
            // Sorting newest first and applying limit(1) leaves at most one row, so unique() does
            // not throw when an order number has several records.
            return DBAppication.getDaoSession().getReverseCheckoutDao()
                    .queryBuilder()
                    .where(ReverseCheckoutDao.Properties.OrderNum.eq(orderNum))
                    .orderDesc(ReverseCheckoutDao.Properties.CreateTime)
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
