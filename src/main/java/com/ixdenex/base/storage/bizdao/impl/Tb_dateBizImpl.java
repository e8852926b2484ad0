/*
 * Keeps records waiting to be uploaded, grouped by an int type, in a greenDAO table reached
 * through a lazily created single instance. Records are saved one at a time with
 * insert-or-replace, read back per type, and removed either by entity or by key. Every exception
 * is printed and reported as false or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.Tb_dateBiz;

import calsavel.bean.Tb_date;

import greendao.dao.Tb_dateDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 待上传的数据。
 */
public class Tb_dateBizImpl implements Tb_dateBiz {
    private static Tb_dateBizImpl tb_dateBizImpl;

    private Tb_dateBizImpl() {
    }

    protected static synchronized Tb_dateBizImpl getInstanse() {
        if (tb_dateBizImpl == null) {
            tb_dateBizImpl = new Tb_dateBizImpl();
        }
        return tb_dateBizImpl;
    }

    @Override
    public List<Tb_date> findTb_date(int dateType) {
        try {
            // Returns every record of the given type with no ordering and no limit, so the order
            // of the list is not defined.
            return DBAppication.getDaoSession().getTb_dateDao().queryBuilder()
                    .where(Tb_dateDao.Properties.Type.eq(dateType)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean saveTb_date(Tb_date tb_date) {
        try {
            DBAppication.getDaoSession().getTb_dateDao().insertOrReplace(tb_date);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteTb_date(Tb_date tb_date) {
        try {
            // delete(entity) removes the row by the entity's key, so it acts like
            // deleteTb_dateByKey but needs that key set on the object.
            DBAppication.getDaoSession().getTb_dateDao().delete(tb_date);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteTb_dateByKey(long key) {
        try {
            DBAppication.getDaoSession().getTb_dateDao().deleteByKey(key);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
