/*
 * Keeps per-table service charge rules in the greenDAO table behind TableServiceChargeEtyDao,
 * reached through a lazily created single instance. Lookups go by table id, and writes replace
 * rows by primary key in one transaction. Every failure is swallowed after its stack trace is
 * printed and comes back as null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;

import calsavel.bean.TableServiceChargeEty;

import greendao.dao.TableServiceChargeEtyDao;

import java.util.List;

/**
 * 桌台服务费规则（每张桌台一行）。
 */
public class TableServiceChargeBizImpl implements TableServiceChargeBiz {
    private static TableServiceChargeBizImpl tableServiceChargeBizImpl;

    private TableServiceChargeBizImpl() {
    }

    protected static synchronized TableServiceChargeBizImpl getInstanse() {
        if (tableServiceChargeBizImpl == null) {
            tableServiceChargeBizImpl = new TableServiceChargeBizImpl();
        }
        return tableServiceChargeBizImpl;
    }

    @Override
    public TableServiceChargeEty queryTableServiceChargeByTableId(String tableId) {
        try {
            // With at most one row fetched, unique() returns that row or null when the table id
            // has no rule, so null stands both for a missing rule and for a failed query.
            return DBAppication.getDaoSession().getTableServiceChargeEtyDao().queryBuilder()
                    .where(TableServiceChargeEtyDao.Properties.Table_id.eq(tableId)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean batchSaveTableServiceCharge(List<TableServiceChargeEty> list) {
        try {
            DBAppication.getDaoSession().getTableServiceChargeEtyDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteAllTableServiceCharge() {
        try {
            DBAppication.getDaoSession().getTableServiceChargeEtyDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
