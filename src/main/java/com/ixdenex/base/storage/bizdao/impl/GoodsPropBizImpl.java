/*
 * Stores and reads goods property rows through the GoodsPropEty DAO, which each call fetches from
 * DBAppication's DAO session. One instance is shared through a holder class. The writes and the
 * delete-all return true or false, and the finders return lists or single rows. Every method
 * catches any exception, logs its message under a "class&method" tag and turns it into false or
 * null, so callers must treat null as a failure, not as an empty result.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;

import calsavel.bean.GoodsPropEty;

import greendao.dao.GoodsPropEtyDao;

import java.util.List;

/**
 * Singleton data layer over the GoodsPropEty table; every method logs failures through
 * NorlaRixLogger and reports them as false or null instead of throwing.
 */
public class GoodsPropBizImpl implements GoodsPropBiz {
    /**
     * Holder class: the JVM creates INSTANCE only when this class is first touched, which happens
     * inside getInstance, so the singleton is built lazily and once without any locking.
     */
    public static class GoodsPropBizHelper {
        private static final GoodsPropBizImpl INSTANCE = new GoodsPropBizImpl();
    }

    public static GoodsPropBizImpl getInstance() {
        return GoodsPropBizImpl.GoodsPropBizHelper.INSTANCE;
    }

    @Override
    public boolean batchSaveGoodsProp(List<GoodsPropEty> list) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // insertInTx writes the whole list in one transaction, so one failing row, such as one
            // whose key is already present, rolls back the batch and the method returns false.
            goodsPropEtyDao.insertInTx(list);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&batchSaveGoodsProp", e.getMessage());
            return false;
        }

    }

    @Override
    public boolean saveGoodsProp(GoodsPropEty propEty) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // insertOrReplace overwrites any row with the same key, so saving an existing property
            // updates it where the batch insert would fail.
            goodsPropEtyDao.insertOrReplace(propEty);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&saveGoodsProp", e.getMessage());
            return false;
        }

    }

    @Override
    public boolean deleteAllGoodsProp() {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            goodsPropEtyDao.deleteAll();
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&deleteAllGoodsProp", e.getMessage());
            return false;
        }
    }

    @Override
    public List<GoodsPropEty> findGoodsPropByTypeId(long typeId) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // detachAll empties the DAO's identity cache, so the list is built from freshly read
            // rows rather than from instances a caller may have changed in memory;
            // findGoodsPropBySortId skips this and can return cached objects.
            goodsPropEtyDao.detachAll();

            return goodsPropEtyDao.queryBuilder().where(GoodsPropEtyDao.Properties.Type_id.eq(typeId))
                    .orderAsc(GoodsPropEtyDao.Properties.Sort_code)
                    .list();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&findGoodsPropByTypeId", e.getMessage());
            // A failure yields null, while no matching row yields an empty list.
            return null;
        }
    }

    @Override
    public List<GoodsPropEty> findGoodsPropBySortId(long sortId) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            return goodsPropEtyDao.queryBuilder().where(GoodsPropEtyDao.Properties.Class_id.eq(sortId))
                    .orderAsc(GoodsPropEtyDao.Properties.Sort_code)
                    .list();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&findGoodsPropBySortId", e.getMessage());
            return null;
        }
    }

    @Override
    public GoodsPropEty findGoodsPropById(long id) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // unique returns null when no row matches and throws when several do, which the catch
            // also turns into null.
            return goodsPropEtyDao.queryBuilder().where(GoodsPropEtyDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&findGoodsPropById", e.getMessage());
            return null;
        }
    }

    @Override
    public GoodsPropEty findGoodsPropByName(String name) {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // limit(1) keeps unique from throwing when several rows share a name; with no
            // ordering, the row returned is whichever the database yields first.
            return goodsPropEtyDao.queryBuilder().where(GoodsPropEtyDao.Properties.Name.eq(name)).limit(1).unique();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&findGoodsPropByName", e.getMessage());
            return null;
        }
    }

    @Override
    public GoodsPropEty findGoodsPropBySortCode() {
        try {
            GoodsPropEtyDao goodsPropEtyDao = DBAppication.getDaoSession().getGoodsPropEtyDao();
            // Sorting by Sort_code descending and taking one row gives the row with the largest
            // code: codes 3, 7 and 5 return the row with 7, and an empty table gives null.
            return goodsPropEtyDao.queryBuilder().orderDesc(GoodsPropEtyDao.Properties.Sort_code).limit(1).unique();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("GoodsPropBizImpl&findGoodsPropBySortCode", e.getMessage());
            return null;
        }
    }
}
