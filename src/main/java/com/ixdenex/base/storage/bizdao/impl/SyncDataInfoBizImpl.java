/*
 * Keeps one sync record per data name through the greenDAO SyncDataInfoDao: its sync time, its
 * state and the data type it belongs to. querySyncDataTime reduces the stored rows to the latest
 * record of each type. updateAllSyncTime stamps the same time on every row, and the remaining
 * methods save one record or look records up. Failures are printed and replaced by an empty list,
 * null or no effect.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.SyncDataInfoBiz;

import calsavel.bean.SyncDataInfo;

import greendao.dao.SyncDataInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据同步记录，每个 dataName 一行。
 */
public class SyncDataInfoBizImpl implements SyncDataInfoBiz {
    private static SyncDataInfoBizImpl syncDataInfoBizImpl;

    private SyncDataInfoBizImpl() {
    }

    protected static synchronized SyncDataInfoBizImpl getInstanse() {
        if (syncDataInfoBizImpl == null) {
            syncDataInfoBizImpl = new SyncDataInfoBizImpl();
        }
        return syncDataInfoBizImpl;
    }

    /**
     * 每个数据类型一行（按数据类型排序）：该类型最近一次同步的记录，带类型名与同步时间。
     */
    @Override
    public List<SyncDataInfo> querySyncDataTime() {
        List<SyncDataInfo> rows = new ArrayList<>();
        try {
            // Sorting by type and then by time, newest first, puts each type's latest record
            // first, and the loop keeps only the first row of each type. For example,
            // (1,t5),(1,t9),(2,t3) sorts to (1,t9),(1,t5),(2,t3), and (1,t9),(2,t3) is kept.
            for (SyncDataInfo info : DBAppication.getDaoSession().getSyncDataInfoDao().queryBuilder()
                    .orderAsc(SyncDataInfoDao.Properties.DataType).orderDesc(SyncDataInfoDao.Properties.LastSyncTime).list()) {
                if (rows.isEmpty() || rows.get(rows.size() - 1).getDataType() != info.getDataType()) {
                    rows.add(info);
                }
            }
            return rows;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so any rows collected before the failure are dropped.
        return new ArrayList<>();
    }

    @Override
    public void updateAllSyncTime(long syncTime) {
        try {
            SyncDataInfoDao dao = DBAppication.getDaoSession().getSyncDataInfoDao();
            // Loads every row, sets the one time on each, then writes them all back in a single
            // transaction. An empty table changes nothing.
            List<SyncDataInfo> list = dao.loadAll();
            for (SyncDataInfo info : list) {
                info.setLastSyncTime(syncTime);
            }
            dao.updateInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSyncData(SyncDataInfo syncDataInfo) {
        try {
            DBAppication.getDaoSession().getSyncDataInfoDao().insertOrReplace(syncDataInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SyncDataInfo querySyncDataByDataName(String dataName) {
        try {
            // limit(1) stops unique() from throwing when several rows share a dataName. The result
            // is null when no row matches.
            return DBAppication.getDaoSession().getSyncDataInfoDao().queryBuilder()
                    .where(SyncDataInfoDao.Properties.DataName.eq(dataName)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 最近一次同步失败的记录。
     */
    @Override
    public List<SyncDataInfo> querySyncDataByDataFailed() {
        try {
            // Selects the rows whose SyncState is false, in no particular order.
            return DBAppication.getDaoSession().getSyncDataInfoDao().queryBuilder()
                    .where(SyncDataInfoDao.Properties.SyncState.eq(false)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
