/*
 * Stores and looks up SmartBox rows through the greenDAO SmartBoxDao from
 * DBAppication.getDaoSession(), using a lazily created single instance from getInstanse. Each call
 * catches its own exceptions, prints them and reports failure as false or null, so findAllSmartBox
 * can return null rather than an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.SmartBoxBiz;

import calsavel.bean.SmartBox;

import greendao.dao.SmartBoxDao;

import java.util.List;

public class SmartBoxBizImpl implements SmartBoxBiz {
    private static SmartBoxBizImpl sSmartBoxBiz;

    private SmartBoxBizImpl() {

    }

    protected static synchronized SmartBoxBizImpl getInstanse() {
        // Under the class lock, the first caller creates the shared instance and later callers
        // reuse it.
        if (sSmartBoxBiz == null) {
            sSmartBoxBiz = new SmartBoxBizImpl();
        }
        return sSmartBoxBiz;
    }

    @Override
    public boolean saveSmartBox(SmartBox smartBox) {
        try {
            // save lets greenDAO choose between insert and update by whether the entity has a key,
            // so this one method serves both cases.
            DBAppication.getDaoSession().getSmartBoxDao().save(smartBox);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<SmartBox> findAllSmartBox() {
        try {

            return DBAppication.getDaoSession().getSmartBoxDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean deleteAllSmartBox() {
        try {
            DBAppication.getDaoSession().getSmartBoxDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateSmartBox(SmartBox smartBox) {
        try {
            DBAppication.getDaoSession().getSmartBoxDao().update(smartBox);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public SmartBox findSmartBoxById(int auto_id) {
        try {
            // This matches on Auto_id with no limit set, so more than one matching row makes
            // unique() throw and null is returned.
            return DBAppication.getDaoSession().getSmartBoxDao().queryBuilder().where(SmartBoxDao.Properties.Auto_id.eq(auto_id)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
