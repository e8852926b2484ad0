/*
 * Queues exception reports for upload in a greenDAO table, served through a lazily created single
 * instance. Each saved report gets a creation time, and reads hand out the oldest ten not later
 * than a cut-off. A sent batch is deleted by entity, while old leftovers are purged by time. Every
 * failure is printed and reported as false, an empty list, or nothing at all for deleteAll.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.UploadExceptionInfoBiz;

import calsavel.bean.UploadExceptionInfo;

import greendao.dao.UploadExceptionInfoDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 待上报的异常信息。
 */
public class UploadExceptionInfoBizImpl implements UploadExceptionInfoBiz {
    private static UploadExceptionInfoBizImpl uploadExceptionInfoBizImpl;

    private UploadExceptionInfoBizImpl() {
    }

    protected static synchronized UploadExceptionInfoBizImpl getInstanse() {
        if (uploadExceptionInfoBizImpl == null) {
            uploadExceptionInfoBizImpl = new UploadExceptionInfoBizImpl();
        }
        return uploadExceptionInfoBizImpl;
    }

    @Override
    public void deleteAll() {
        try {
            DBAppication.getDaoSession().getUploadExceptionInfoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean saveUploadExceptionInfo(UploadExceptionInfo uploadExceptionInfo) {
        try {
            // A missing creation time is set to now, because a row with a null CreateTime never
            // satisfies the le or lt comparisons below and would never be read or purged.
            if (uploadExceptionInfo.getCreateTime() == null) {
                uploadExceptionInfo.setCreateTime(new Date());
            }
            DBAppication.getDaoSession().getUploadExceptionInfoDao().insertOrReplace(uploadExceptionInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 创建时间不晚于 limitTime 的最早 10 条。
     */
    @Override
    public List<UploadExceptionInfo> findUploadExceptionInfoWithTenItem(Date limitTime) {
        try {
            // Oldest first, ten at most: with 25 rows up to the cut-off, a first call returns the
            // 10 oldest, and once those are deleted the next call returns the following 10.
            return DBAppication.getDaoSession().getUploadExceptionInfoDao().queryBuilder()
                    .where(UploadExceptionInfoDao.Properties.CreateTime.le(limitTime))
                    .orderAsc(UploadExceptionInfoDao.Properties.CreateTime)
                    .limit(10).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteAllUploadExceptionInfoInList(List<UploadExceptionInfo> list) {
        try {
            DBAppication.getDaoSession().getUploadExceptionInfoDao().deleteInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除创建时间早于 limitTime 的记录。
     */
    @Override
    public boolean deleteUploadExceptionInfo(Date limitTime) {
        try {
            // lt is strict, so a row created exactly at limitTime survives here, although
            // findUploadExceptionInfoWithTenItem, which uses le, would still return it.
            DBAppication.getDaoSession().getUploadExceptionInfoDao().queryBuilder()
                    .where(UploadExceptionInfoDao.Properties.CreateTime.lt(limitTime))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // The bulk delete leaves cached entities in the DAO's identity scope; detachAll drops
            // them so later loads cannot hand back rows that are gone.
            DBAppication.getDaoSession().getUploadExceptionInfoDao().detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
