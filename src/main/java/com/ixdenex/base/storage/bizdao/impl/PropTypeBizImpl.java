/*
 * Keeps promotion types in a greenDAO table behind a lazily created singleton. It lists all types
 * by ascending Id, saves one entity (insert or update), bulk inserts or replaces, and clears the
 * table, reporting failures as null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PropTypeBiz;

import calsavel.bean.PropType;

import greendao.dao.DaoSession;
import greendao.dao.PropTypeDao;

import java.util.List;

public class PropTypeBizImpl implements PropTypeBiz {
    private PropTypeBizImpl() {
    }

    private static PropTypeBizImpl propTypeBizImpl;

    /**
     * Synchronized lazy creation, so concurrent first calls share a single instance; it is
     * protected, so only this package or subclasses can reach it.
     */
    protected static synchronized PropTypeBizImpl getInstanse() {
        if (propTypeBizImpl == null) {
            propTypeBizImpl = new PropTypeBizImpl();
        }
        return propTypeBizImpl;
    }

    @Override
    public List<PropType> findAllPropType() {
        List<PropType> list = null;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Ordered by Id, ascending. Null is returned only on failure.
            list = daoSession.getPropTypeDao().queryBuilder().orderAsc(PropTypeDao.Properties.Id).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean savePropType(PropType propType) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            PropTypeDao propTypeDao = daoSession.getPropTypeDao();
            // A null getPtid() goes through save (insert when the entity has no key); otherwise
            // the existing row is updated.
            if (propType.getPtid() == null) {
                propTypeDao.save(propType);
            } else {
                propTypeDao.update(propType);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean batchSavePropType(List<PropType> list) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Existing keys are replaced and new ones inserted in one transaction, which rolls
            // back completely on failure.
            daoSession.getPropTypeDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllPropType() {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            daoSession.getPropTypeDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
