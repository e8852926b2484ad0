/*
 * Inserts, lists, updates and deletes ShiftingRecord rows, and can filter them by a start-time
 * range and an optional job number. Every method swallows exceptions without printing them, so a
 * failure shows only as 0, null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.storage.bizdao.ShiftingRecordBiz;

import calsavel.bean.ShiftingRecord;

import greendao.dao.ShiftingRecordDao;

import java.util.List;

public class ShiftingRecordBizImpl implements ShiftingRecordBiz {

    private static ShiftingRecordBizImpl sShiftingRecordBiz;

    private ShiftingRecordBizImpl() {
    }

    protected static synchronized ShiftingRecordBizImpl getInstanse() {
        if (sShiftingRecordBiz == null) {
            sShiftingRecordBiz = new ShiftingRecordBizImpl();
        }
        return sShiftingRecordBiz;
    }

    @Override
    public long saveShiftingRecord(ShiftingRecord record) {
        try {
            // insert returns the new row id; 0 is the fallback after any exception.
            return DBAppication.getDaoSession().getShiftingRecordDao().insert(record);
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public List<ShiftingRecord> getAllByDateAndJobNum(String jobNum, String startTime, String endTime) {
        try {
            ShiftingRecordDao shiftingRecordDao = DBAppication.getDaoSession().getShiftingRecordDao();
            // A blank jobNum drops the job filter and returns every record in the range; otherwise
            // both conditions must hold.
            if (StringUtils.isBlank(jobNum)) {
                // between is inclusive at both ends and, with String bounds, compares text, so a
                // Start_time equal to startTime or endTime is included.
                return shiftingRecordDao.queryBuilder()
                        .where(ShiftingRecordDao.Properties.Start_time.between(startTime, endTime))
                        .list();
            } else {
                return shiftingRecordDao.queryBuilder()
                        .where(ShiftingRecordDao.Properties.Start_time.between(startTime, endTime),
                                ShiftingRecordDao.Properties.Job_num.eq(jobNum))
                        .list();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public List<ShiftingRecord> getAll() {
        try {
            // loadAll returns every row without filtering; null comes back only after a failure.
            return DBAppication.getDaoSession().getShiftingRecordDao().loadAll();
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean update(ShiftingRecord record) {
        try {
            DBAppication.getDaoSession().getShiftingRecordDao().update(record);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean delete(ShiftingRecord record) {
        try {
            DBAppication.getDaoSession().getShiftingRecordDao().delete(record);
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
