/*
 * Keeps promotion categories in a greenDAO table behind a lazily created singleton. It offers
 * lookup by name, listing by validity flag ordered by sort code, single-row saves, bulk
 * insert-or-replace and clearing the table. Lookups return null, or an empty list, when the query
 * throws, and writes report success as a boolean.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PropCategroesBiz;

import calsavel.bean.PropCategroes;

import greendao.dao.DaoSession;
import greendao.dao.PropCategroesDao;

import java.util.ArrayList;
import java.util.List;

public class PropCategroesBizImpl implements PropCategroesBiz {
    private PropCategroesBizImpl() {
    }

    private static PropCategroesBizImpl propCategroesBizImpl;

    protected static synchronized PropCategroesBizImpl getInstance() {
        if (propCategroesBizImpl == null) {
            propCategroesBizImpl = new PropCategroesBizImpl();
        }
        return propCategroesBizImpl;
    }

    @Override
    public PropCategroes findPropCategroesByName(String name) {
        PropCategroes propCategroes;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // limit(1) makes unique() return the first name match or null rather than failing on
            // duplicates; null also comes back if the query throws.
            propCategroes = daoSession.getPropCategroesDao().queryBuilder().where(PropCategroesDao.Properties.Name.eq(name)).limit(1).unique();
            return propCategroes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<PropCategroes> findAllPropCategroes(int is_valid) {
        // This empty list is returned only when the query throws; a successful query returns its
        // own list.
        List<PropCategroes> list = new ArrayList<PropCategroes>();
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            return daoSession.getPropCategroesDao().queryBuilder().where(PropCategroesDao.Properties.Is_valid.eq(is_valid)).orderAsc(PropCategroesDao.Properties.Sort_code).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public PropCategroes findPropCategroesById() {
        PropCategroes propCategroes;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Takes no argument. It returns the row with the largest Id, or null for an empty
            // table.
            propCategroes = daoSession.getPropCategroesDao().queryBuilder().orderDesc(PropCategroesDao.Properties.Id).limit(1).unique();
            return propCategroes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public PropCategroes findPropCategroesBySort_code() {
        PropCategroes propCategroes;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Returns the row with the largest sort code, or null for an empty table.
            propCategroes = daoSession.getPropCategroesDao().queryBuilder().orderDesc(PropCategroesDao.Properties.Sort_code).limit(1).unique();
            return propCategroes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean savePropCategroes(PropCategroes propCategroes) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            PropCategroesDao propCategroesDao = daoSession.getPropCategroesDao();
            // The branch depends on getPcid(): null goes through save (insert when the entity has
            // no key), anything else goes through update of the existing row.
            if (propCategroes.getPcid() == null) {
                propCategroesDao.save(propCategroes);
            } else {
                propCategroesDao.update(propCategroes);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean batchSavePropCategroes(List<PropCategroes> list) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Rows whose key already exists are overwritten and new ones are inserted, all in one
            // transaction; a failure rolls the whole batch back.
            daoSession.getPropCategroesDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllPropCategroes() {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Removes every category row unconditionally.
            daoSession.getPropCategroesDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
