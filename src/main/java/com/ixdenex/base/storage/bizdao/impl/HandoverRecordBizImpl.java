/*
 * Stores handover records and looks them up by job number or by start date through
 * HandoverRecordDao. Every method catches exceptions, prints them, and then returns false or null
 * instead of throwing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;

import calsavel.bean.HandoverRecord;

import greendao.dao.HandoverRecordDao;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class HandoverRecordBizImpl implements HandoverRecordBiz {

    private static HandoverRecordBizImpl handoverRecordBizImpl = null;

    protected HandoverRecordBizImpl() {
    }

    /**
     * Lazily creates the single instance. It is synchronized so that concurrent first calls cannot
     * build two, and because it is protected only this package or subclasses can reach it.
     */
    protected static synchronized HandoverRecordBizImpl getInstanse() {
        if (handoverRecordBizImpl == null) {
            handoverRecordBizImpl = new HandoverRecordBizImpl();
        }
        return handoverRecordBizImpl;
    }

    @Override
    public HandoverRecord findHandoverRecordByJobNum(String jobnum) {
        try {
            HandoverRecordDao dao = DBAppication.getDaoSession().getHandoverRecordDao();
            // Picks the open record for the job number, meaning one whose FinishDate is null. If
            // several are open, the one with the latest StartDate wins, and limit(1) keeps
            // unique() from failing on more than one match. Returns null when no record is open.
            HandoverRecord result = dao.queryBuilder().where(HandoverRecordDao.Properties.JobNum.eq(jobnum), HandoverRecordDao.Properties.FinishDate.isNull()).orderDesc(HandoverRecordDao.Properties.StartDate).limit(1).unique();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<HandoverRecord> findAllHandoverRecordOutTime(Date date) {
        try {
            HandoverRecordDao dao = DBAppication.getDaoSession().getHandoverRecordDao();

            // The bound is inclusive, so a record that starts exactly at date is included.
            List<HandoverRecord> result = dao.queryBuilder().where(HandoverRecordDao.Properties.StartDate.le(date)).list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean saveHandoverRecord(HandoverRecord handoverRecord) {
        try {
            HandoverRecordDao dao = DBAppication.getDaoSession().getHandoverRecordDao();
            // A null id means the record is new, so it is inserted; otherwise the existing row is
            // updated.
            if (handoverRecord.getId() == null) {
                dao.save(handoverRecord);
            } else {
                dao.update(handoverRecord);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updateHandoverRecord(HandoverRecord handoverRecord) {
        try {
            HandoverRecordDao dao = DBAppication.getDaoSession().getHandoverRecordDao();
            dao.update(handoverRecord);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllHandoverRecord(List<HandoverRecord> handoverRecords) {
        try {
            HandoverRecordDao dao = DBAppication.getDaoSession().getHandoverRecordDao();
            // Deletes all the given records in a single transaction.
            dao.deleteInTx(handoverRecords);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
