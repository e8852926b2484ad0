/*
 * Reads and writes SizePromotion rows through the greenDAO SizePromotionDao that
 * DBAppication.getDaoSession() supplies, behind a lazily created single instance handed out by
 * getInstanse. Every method makes its own DAO call, catches any exception, prints its stack trace
 * and turns the failure into a return value. Writes report false, the single and per-goods lookups
 * give null, and only findAllSizePromotion falls back to an empty list. Because a lookup that
 * finds no row also gives null, callers cannot tell "not found" from "query failed" by the result
 * alone.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.SizePromotionBiz;

import calsavel.bean.SizePromotion;

import greendao.dao.SizePromotionDao;

import java.util.ArrayList;
import java.util.List;

public class SizePromotionBizImpl implements SizePromotionBiz {

    /**
     * The shared instance is created on the first getInstanse call and reused after that.
     */
    private static SizePromotionBizImpl sizePromotionBizImpl;

    private SizePromotionBizImpl() {

    }

    /**
     * It is synchronized so that two threads calling at the same moment cannot each build their
     * own instance.
     */
    protected static synchronized SizePromotionBizImpl getInstanse() {
        if (sizePromotionBizImpl == null) sizePromotionBizImpl = new SizePromotionBizImpl();
        return sizePromotionBizImpl;
    }

    @Override
    public List<SizePromotion> findAllSizePromotion() {
        try {

            return DBAppication.getDaoSession().getSizePromotionDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other lookups, a failure here yields an empty list, so callers can
            // iterate over the result without a null check.
            return new ArrayList<SizePromotion>();
        }
    }

    @Override
    public SizePromotion findSizePromotionBySid(long sid) {
        try {
            // limit(1) keeps unique() from throwing when several rows share the id; the first row
            // found comes back instead, or null when none matches.
            return DBAppication.getDaoSession().getSizePromotionDao().queryBuilder().where(SizePromotionDao.Properties.Id.eq(sid))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public SizePromotion findFirstSizePromotionByGoodsId(long goodsId) {
        try {
            // One goods id can have several size entries, and no ordering is applied, so which
            // entry limit(1) returns depends on the database.
            return DBAppication.getDaoSession().getSizePromotionDao().queryBuilder().where(SizePromotionDao.Properties.Gid.eq(goodsId))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SizePromotion> findSizePromotionByGoodsId(long goodsId) {
        try {
            return DBAppication.getDaoSession().getSizePromotionDao().queryBuilder()
                    .where(SizePromotionDao.Properties.Gid.eq(goodsId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public SizePromotion findSizePromotionByGoodsId(long goodsId, long sku) {
        try {
            // The entity id is matched against sku together with the goods id. There is no
            // limit(1) here, so two matching rows make unique() throw and the method returns null.
            return DBAppication.getDaoSession().getSizePromotionDao().queryBuilder()
                    .where(SizePromotionDao.Properties.Gid.eq(goodsId), SizePromotionDao.Properties.Id.eq(sku)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean saveSizePromotion(SizePromotion sizePromotion) {
        try {
            SizePromotionDao sizePromotionDao = DBAppication.getDaoSession().getSizePromotionDao();
            // A null sid sends the entity to save; any other value sends it to update by key.
            if (sizePromotion.getSid() == null) {
                sizePromotionDao.save(sizePromotion);
            } else {

                sizePromotionDao.update(sizePromotion);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean batchSaveSizePromotion(List<SizePromotion> sizePromotion) {
        try {
            // insertInTx writes the whole list in one transaction, so a failing element leaves
            // none of the list stored and the method returns false.
            DBAppication.getDaoSession().getSizePromotionDao().insertInTx(sizePromotion);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateSizePromotion(SizePromotion sizePromotion) {
        try {
            DBAppication.getDaoSession().getSizePromotionDao().update(sizePromotion);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteAllSizePromotion() {
        try {
            // This clears the entire table, not just the rows of one goods id.
            DBAppication.getDaoSession().getSizePromotionDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
