/*
 * Keeps ScanOrderPrintTask rows in the local greenDAO database. Tasks are saved and updated,
 * fetched in batches of unprinted ones due by a given time, and removed by creation time. Every
 * method catches exceptions, prints them and returns false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ScanOrderPrintTaskBiz;

import calsavel.bean.ScanOrderPrintTask;

import greendao.dao.ScanOrderPrintTaskDao;

import java.util.Date;
import java.util.List;

public class ScanOrderPrintTaskBizImpl implements ScanOrderPrintTaskBiz {

    private static ScanOrderPrintTaskBizImpl scanOrderPrintTaskBizImpl;

    private ScanOrderPrintTaskBizImpl() {
    }

    protected static synchronized ScanOrderPrintTaskBizImpl getInstanse() {
        if (scanOrderPrintTaskBizImpl == null) {
            scanOrderPrintTaskBizImpl = new ScanOrderPrintTaskBizImpl();
        }
        return scanOrderPrintTaskBizImpl;
    }

    @Override
    public List<ScanOrderPrintTask> findNoPrintTaskWithTime(Date time) {
        try {
            // A task qualifies when IsPrint is 0 and PrintTime is at or before time. At most 10
            // come back per call, in no set order because there is no orderBy.
            return DBAppication.getDaoSession().getScanOrderPrintTaskDao().queryBuilder().
                    where(ScanOrderPrintTaskDao.Properties.IsPrint.eq(0),
                            ScanOrderPrintTaskDao.Properties.PrintTime.le(time)).limit(10)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean saveTask(ScanOrderPrintTask task) {
        try {
            // saveInTx with one entity inserts or updates it, depending on whether it has a key,
            // in a transaction of its own.
            DBAppication.getDaoSession().getScanOrderPrintTaskDao().saveInTx(task);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updateTask(ScanOrderPrintTask task) {
        try {
            DBAppication.getDaoSession().getScanOrderPrintTaskDao().update(task);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteTaskBeforeTime(Date time) {
        try {
            ScanOrderPrintTaskDao scanOrderPrintTaskDao = DBAppication.getDaoSession().getScanOrderPrintTaskDao();
            // lt is strict, so tasks created exactly at time are kept. The matches are loaded
            // first and then deleted together in one transaction.
            List<ScanOrderPrintTask> taskList = scanOrderPrintTaskDao.queryBuilder()
                    .where(ScanOrderPrintTaskDao.Properties.CreateTime.lt(time)).list();
            // When nothing matches, the delete is skipped and the method still returns true.
            if (taskList != null && taskList.size() > 0) {
                scanOrderPrintTaskDao.deleteInTx(taskList);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
