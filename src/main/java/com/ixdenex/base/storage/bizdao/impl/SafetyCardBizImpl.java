/*
 * Saves, updates, deletes and looks up SafetyCardEty rows by order number in the greenDAO
 * database. The single instance comes from a holder class. Each method turns a missing DAO into a
 * quiet no-op, and a thrown exception into null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.SafetyCardBiz;

import calsavel.bean.SafetyCardEty;

import greendao.dao.SafetyCardEtyDao;

public class SafetyCardBizImpl implements SafetyCardBiz {

    /**
     * The JVM initializes SafetyCardBizHelper on the first call, which creates INSTANCE once
     * without explicit locking.
     */
    public static SafetyCardBizImpl getInstance() {
        return SafetyCardBizHelper.INSTANCE;
    }

    @Override
    public SafetyCardEty saveSafetyCard(SafetyCardEty ety) {
        try {
            SafetyCardEtyDao etyDao = DBAppication.getDaoSession().getSafetyCardEtyDao();
            if(etyDao!=null&& ety !=null) {
                etyDao.save(ety);
            }
            // The passed entity comes back even when nothing was saved because the DAO was null.
            // Null is returned after an exception, or when ety itself was null.
            return ety;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean deleteSafetyCardByOrderNum(String orderNum) {
        try {
            SafetyCardEtyDao etyDao = DBAppication.getDaoSession().getSafetyCardEtyDao();
            if(etyDao!=null){
                // Runs a SQL DELETE for all rows with this order number; entities already loaded
                // into the session stay attached. Returns true also when no row matched.
                etyDao.queryBuilder().where(SafetyCardEtyDao.Properties.OrderNum.eq(orderNum)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean updateSafetyCard(SafetyCardEty ety) {
        try {
            SafetyCardEtyDao etyDao = DBAppication.getDaoSession().getSafetyCardEtyDao();
            if(etyDao!=null&& ety !=null) {
                etyDao.update(ety);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public SafetyCardEty querySafetyCardByOrderNum(String orderNum) {
        try {
            SafetyCardEtyDao etyDao = DBAppication.getDaoSession().getSafetyCardEtyDao();
            // Several rows with the same order number make unique() throw. The catch reports that
            // as null, the same as when there is no match.
            return etyDao!=null?etyDao.queryBuilder().where(SafetyCardEtyDao.Properties.OrderNum.eq(orderNum)).unique():null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class SafetyCardBizHelper {
        private static final SafetyCardBizImpl INSTANCE = new SafetyCardBizImpl();
    }
}
