/*
 * Holds the queue table types in a greenDAO table and serves them through a lazily created single
 * instance. Reads come back sorted by minimum party size or matched by id, and writes replace rows
 * with the same key in one transaction. Any exception is printed and turned into an empty list,
 * null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.TableTypeBiz;

import calsavel.bean.TableType;

import greendao.dao.TableTypeDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 排队桌型。
 */
public class TableTypeBizImpl implements TableTypeBiz {
    private static TableTypeBizImpl tableTypeBizImpl;

    private TableTypeBizImpl() {
    }

    protected static synchronized TableTypeBizImpl getInstanse() {
        if (tableTypeBizImpl == null) {
            tableTypeBizImpl = new TableTypeBizImpl();
        }
        return tableTypeBizImpl;
    }

    /**
     * 全部桌型，按最小人数排序。
     */
    @Override
    public List<TableType> findTableTypeAll() {
        try {
            // Ascending order on MinNum puts the smallest type first; for example, types with
            // MinNum 5, 1 and 3 come back as 1, 3, 5.
            return DBAppication.getDaoSession().getTableTypeDao().queryBuilder()
                    .orderAsc(TableTypeDao.Properties.MinNum).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean saveTableTypeAll(List<TableType> list) {
        try {
            DBAppication.getDaoSession().getTableTypeDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteTableAll() {
        try {
            DBAppication.getDaoSession().getTableTypeDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public TableType findTableTypeByTypeId(int typeId) {
        try {
            // Id is matched against the int typeId; no match and an error both give null.
            return DBAppication.getDaoSession().getTableTypeDao().queryBuilder()
                    .where(TableTypeDao.Properties.Id.eq(typeId)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
