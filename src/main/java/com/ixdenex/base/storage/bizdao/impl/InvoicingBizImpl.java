/*
 * Keeps the bar counter table as a full copy of a supplied list, replacing every row on each sync,
 * and reads the table back without a filter. Neither method catches exceptions.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.sqlite.SQLiteDatabase;

import com.ixdenex.base.storage.bizdao.InvoicingBiz;

import calsavel.bean.BarCounter;

import greendao.dao.BarCounterDao;

import java.util.List;

public class InvoicingBizImpl implements InvoicingBiz {
    private static InvoicingBiz invoicingBiz = null;

    private InvoicingBizImpl() {
    }

    protected static synchronized InvoicingBiz getInstanse() {
        if (invoicingBiz == null) {
            invoicingBiz = new InvoicingBizImpl();
        }
        return invoicingBiz;
    }

    @Override
    public void syncBarCounter(List<BarCounter> counters) {

        SQLiteDatabase db = DBAppication.baseApp.getDb();
        BarCounterDao bcDao = DBAppication.getDaoSession().getBarCounterDao();
        // The clear and the inserts share one transaction. If any step throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the transaction back, and the
        // exception reaches the caller. A null list simply empties the table.
        db.beginTransaction();
        try {
            bcDao.deleteAll();
            if (counters != null) {
                for (BarCounter barCounter : counters) {
                    bcDao.insert(barCounter);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BarCounter> findAllCounter() {
        List<BarCounter> barCounters = DBAppication.getDaoSession().getBarCounterDao().queryBuilder().list();
        return barCounters;
    }
}
