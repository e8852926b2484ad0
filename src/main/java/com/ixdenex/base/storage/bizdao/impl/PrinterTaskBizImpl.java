/*
 * Stores and reads box print tasks through the greenDAO session returned by
 * DBAppication.getDaoSession(), with one lazily created shared instance. Each write returns true
 * on success and false after catching any exception. Print state is kept as an integer: statuses 0
 * and 2 are read back as work still to print, and -1 as failed. updatePrintStatus and
 * updateErrorInfo change single columns of one row by autoid through raw SQL, while
 * saveBoxPrintTask and updateBoxPrintTask write whole entities. The two error queries do not catch
 * exceptions, so database failures there reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;

import calsavel.bean.BoxPrintTask;

import greendao.dao.BoxPrintTaskDao;
import greendao.dao.DaoSession;

import java.util.Date;
import java.util.List;

public class PrinterTaskBizImpl implements PrintTaskBiz {
    private PrinterTaskBizImpl() {
    }

    private static PrinterTaskBizImpl printerTaskBizImpl;

    /**
     * Synchronized, so two threads making the first call still share one instance; being
     * protected, it is reachable only from this package or subclasses.
     */
    protected static synchronized PrinterTaskBizImpl getInstance() {
        if (printerTaskBizImpl == null) {
            printerTaskBizImpl = new PrinterTaskBizImpl();
        }
        return printerTaskBizImpl;
    }

    @Override
    public boolean saveBoxPrintTask(BoxPrintTask table) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // greenDAO save inserts when the entity has no key and updates otherwise; the InTx
            // form wraps that single entity in a transaction.
            daoSession.getBoxPrintTaskDao().saveInTx(table);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteTaskBeforeDate(Date date) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            BoxPrintTaskDao boxPrintTaskDao = daoSession.getBoxPrintTaskDao();
            // The comparison is strictly "less than", so a task created exactly at the given date
            // is kept.
            List<BoxPrintTask> printList = boxPrintTaskDao.queryBuilder().where(BoxPrintTaskDao.Properties.CreateTime.lt(date)).list();
            // With no matching rows the delete is skipped and the method still reports true.
            if (printList != null && printList.size() > 0) {
                boxPrintTaskDao.deleteInTx(printList);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updatePrintStatus(int printStatus, long autoid) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            BoxPrintTaskDao boxPrintTaskDao = daoSession.getBoxPrintTaskDao();
            // The table name is fixed text and the column names come from the DAO properties. The
            // three "?" placeholders are bound in order: status, update time, autoid.
            String sql = "UPDATE com_ixdenex_tablet_bean_BoxPrintTask SET "
                    + BoxPrintTaskDao.Properties.PrintStatus.columnName + " = ? , "
                    + BoxPrintTaskDao.Properties.UpdateTime.columnName + " = ? WHERE "
                    + BoxPrintTaskDao.Properties.Autoid.columnName + " = ?";
            // Update time is stored as the current epoch milliseconds written out as a decimal
            // string.
            String updateTime = String.valueOf(System.currentTimeMillis());
            boxPrintTaskDao.getDatabase().execSQL(sql, new String[]{String.valueOf(printStatus), updateTime, String.valueOf(autoid)});
            return true;
        } catch (Exception e) {
            // Unlike the other methods, this failure goes to NorlaRixLogger with the exception
            // message, not a stack trace.
            NorlaRixLogger.getLogger().logService("PrinterTaskBizImpl&updatePrintStatus", e.getMessage());
            return false;
        }
    }

    @Override
    public boolean updateErrorInfo(String errorInfo, long autoid) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            BoxPrintTaskDao boxPrintTaskDao = daoSession.getBoxPrintTaskDao();
            String sql = "UPDATE com_ixdenex_tablet_bean_BoxPrintTask SET "
                    + BoxPrintTaskDao.Properties.ErrorInfo.columnName + " = ? WHERE "
                    + BoxPrintTaskDao.Properties.Autoid.columnName + " = ?";
            // Only ErrorInfo changes here; the update time column is left as it was.
            boxPrintTaskDao.getDatabase().execSQL(sql, new String[]{errorInfo, String.valueOf(autoid)});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateBoxPrintTask(BoxPrintTask board) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // greenDAO update matches the row by the entity's key and overwrites every mapped
            // column.
            daoSession.getBoxPrintTaskDao().update(board);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<BoxPrintTask> findNoPrintTask() {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Returns at most 10 tasks with status 0 or 2, oldest CreateTime first. It gives an
            // empty list when none match and null only on failure, so callers must check for both.
            return daoSession.getBoxPrintTaskDao().queryBuilder()
                    .whereOr(BoxPrintTaskDao.Properties.PrintStatus.eq(0),
                            BoxPrintTaskDao.Properties.PrintStatus.eq(2))
                    .orderAsc(BoxPrintTaskDao.Properties.CreateTime).limit(10).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<BoxPrintTask> findPrintErrorTask() {
        // 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes and fits in an int. ge includes a
        // task created exactly at the cutoff.
        Date d = new Date(System.currentTimeMillis() - (1000 * 60 * 30));
        DaoSession daoSession = DBAppication.getDaoSession();
        return daoSession.getBoxPrintTaskDao().queryBuilder()
                .where(
                        BoxPrintTaskDao.Properties.PrintStatus.eq(-1),
                        BoxPrintTaskDao.Properties.CreateTime.ge(d)
                ).orderAsc(BoxPrintTaskDao.Properties.CreateTime).limit(100)
                .list();
    }

    @Override
    public List<BoxPrintTask> findPrintErrorTaskAfterCreateTime(Date createTime) {
        DaoSession daoSession = DBAppication.getDaoSession();
        // Same filter as findPrintErrorTask (status -1, oldest first, at most 100), but with a
        // cutoff chosen by the caller.
        return daoSession.getBoxPrintTaskDao().queryBuilder()
                .where(
                        BoxPrintTaskDao.Properties.PrintStatus.eq(-1),
                        BoxPrintTaskDao.Properties.CreateTime.ge(createTime)
                ).orderAsc(BoxPrintTaskDao.Properties.CreateTime).limit(100)
                .list();
    }
}
