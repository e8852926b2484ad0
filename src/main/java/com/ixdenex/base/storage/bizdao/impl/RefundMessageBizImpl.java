/*
 * Records refund messages and tracks whether they have been read, through the greenDAO session and
 * a lazily created shared instance. Messages are listed newest first, unread ones are counted, and
 * a raw SQL update marks every message older than a given time as read. After that update the DAO
 * cache is cleared so that later reads see the change. Every method catches and prints its
 * exceptions and returns false, an empty list or 0.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RefundMessageBiz;

import calsavel.bean.RefundMessageEty;

import greendao.dao.RefundMessageEtyDao;

import java.util.ArrayList;
import java.util.List;

public class RefundMessageBizImpl implements RefundMessageBiz {

    private static RefundMessageBizImpl instance;

    private RefundMessageBizImpl() {
    }

    /**
     * The first null check skips the lock once the instance exists; the second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    protected static RefundMessageBizImpl getInstance() {
        if (null == instance) {
            synchronized (RefundMessageBizImpl.class) {
                if (null == instance) {
                    instance = new RefundMessageBizImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean saveRefundMessage(RefundMessageEty refundMessageEty) {
        try {
            // A plain insert fails, and the method returns false, if a row with the same key
            // exists.
            DBAppication.getDaoSession().getRefundMessageEtyDao().insert(refundMessageEty);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllRefundMessage() {
        try {
            DBAppication.getDaoSession().getRefundMessageEtyDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updateRefundMessageByTime(long time) {
        try {
            RefundMessageEtyDao refundMessageEtyDao = DBAppication.getDaoSession().getRefundMessageEtyDao();
            // Column names come from the DAO's property metadata, and the time is bound as a
            // string. The comparison is strict: with time 1000, a message created at 999 becomes
            // read, while one created at 1000 stays unread.
            String sql = "UPDATE com_ixdenex_tablet_bean_RefundMessageEty"
                    + " SET " + RefundMessageEtyDao.Properties.IsRead.columnName + " = 1"
                    + " WHERE " + RefundMessageEtyDao.Properties.CreateTime.columnName + " < ?";
            refundMessageEtyDao.getDatabase().execSQL(sql, new String[]{String.valueOf(time)});
            // Raw SQL bypasses greenDAO's cached entities, so the cache is cleared to make later
            // loads read the new isRead values from the database.
            refundMessageEtyDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<RefundMessageEty> findAllRefundMessage() {
        try {
            // Newest first by CreateTime; on failure the empty list built below is returned.
            return DBAppication.getDaoSession().getRefundMessageEtyDao().queryBuilder()
                    .orderDesc(RefundMessageEtyDao.Properties.CreateTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public long findUnReadCount() {
        try {
            // Counts rows whose IsRead is 0. A failed query also returns 0, the same value as
            // having no unread messages.
            return DBAppication.getDaoSession().getRefundMessageEtyDao().queryBuilder()
                    .where(RefundMessageEtyDao.Properties.IsRead.eq(0))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
