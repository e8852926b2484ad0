/*
 * Persists RelativePromotion rows through the shared greenDAO session, one at a time or as a
 * batch, and can also empty the table. Each method traps any exception, prints it and returns
 * false instead of throwing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RelativePromotionBiz;

import calsavel.bean.RelativePromotion;

import greendao.dao.RelativePromotionDao;

import java.util.List;

public class RelativePromotionBizImpl implements RelativePromotionBiz {

    private static RelativePromotionBizImpl relativePromotionBizImpl;

    private RelativePromotionBizImpl() {
    }

    protected static synchronized RelativePromotionBizImpl getInstanse() {
        if (relativePromotionBizImpl == null) {
            relativePromotionBizImpl = new RelativePromotionBizImpl();
        }
        return relativePromotionBizImpl;
    }

    @Override
    public boolean saveRelativePromotion(RelativePromotion relativePromotion) {

        try {
            RelativePromotionDao relativePromotionDao = DBAppication.getDaoSession().getRelativePromotionDao();
            // An entity without an id is inserted; one that already has a key is updated.
            if (relativePromotion.getId() == null) {
                relativePromotionDao.save(relativePromotion);
            } else {
                relativePromotionDao.update(relativePromotion);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean batchSaveRelativePromotion(List<RelativePromotion> relativePromotionList) {
        try {
            // insertOrReplace overwrites a stored row that conflicts on the primary key, so saving
            // an already stored list again does not fail on duplicates. The whole batch runs in
            // one transaction.
            DBAppication.getDaoSession().getRelativePromotionDao().insertOrReplaceInTx(relativePromotionList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllRelativePromotion() {
        try {
            // Removes every promotion row in the table, not only ones loaded earlier.
            DBAppication.getDaoSession().getRelativePromotionDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
