/*
 * Manages SortPromotion category rows in greenDAO: saving, bulk inserting, clearing, and several
 * listings built on the CategoryDeep level and the CategoryId parent link. Depth 2 rows point to
 * their parent through CategoryId, and both findAllSortPromotion and findSecondSortPromotionById
 * depend on that link. findFirstSortPromotionBySortCode reads a business setting to decide which
 * level to list. findSortNameByGoodsId chains through CurrentPromotionBiz to map a goods id to a
 * category name. Failures are printed and reported as false, null or an empty name.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.SortPromotion;

import greendao.dao.SortPromotionDao;

import java.util.ArrayList;
import java.util.List;

public class SortPromotionBizImpl implements SortPromotionBiz {

    /**
     * The single shared instance is built on the first getInstanse call.
     */
    private static SortPromotionBizImpl sortPromotionBizImpl;

    private SortPromotionBizImpl() {

    }

    protected static synchronized SortPromotionBizImpl getInstanse() {
        if (sortPromotionBizImpl == null) sortPromotionBizImpl = new SortPromotionBizImpl();
        return sortPromotionBizImpl;
    }

    @Override
    public boolean saveSortPromotion(SortPromotion sortPromotion) {
        try {
            SortPromotionDao sortPromotionDao = DBAppication.getDaoSession().getSortPromotionDao();
            // A null cid chooses save; any other value chooses update by key.
            if (sortPromotion.getCid() == null) {
                sortPromotionDao.save(sortPromotion);
            } else {
                sortPromotionDao.update(sortPromotion);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean batchSaveSortPromotion(List<SortPromotion> sortPromotionList) {
        try {
            // All rows go in one transaction, so any failure rolls back the whole batch and
            // control falls through to the final return false.
            DBAppication.getDaoSession().getSortPromotionDao().insertInTx(sortPromotionList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllSortPromotion() {
        try {
            DBAppication.getDaoSession().getSortPromotionDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public SortPromotion findSortPromotionById(long categoryID) {
        try {
            // limit(1) returns the first match when ids repeat, instead of letting unique() throw.
            // findSortNameByGoodsId depends on getting null back here rather than an exception.
            return DBAppication.getDaoSession().getSortPromotionDao().queryBuilder().
                    where(SortPromotionDao.Properties.Id.eq(categoryID)).limit(1).unique();
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SortPromotion> findAllSortPromotion() {
        try {
            List<SortPromotion> sortPromotionList = new ArrayList<SortPromotion>();
            SortPromotionDao sortPromotionDao = DBAppication.getDaoSession().getSortPromotionDao();
            List<SortPromotion> sortList = sortPromotionDao.queryBuilder().list();
            // Example: a depth 1 category 5 with children 8 and 9 (CategoryId 5) produces 8 and 9
            // but not 5, while a depth 1 category 6 with no children is kept itself. Each depth 1
            // row costs one extra count query. A null depth throws, which makes the whole result
            // null.
            for (SortPromotion sortPromotion : sortList) {
                // first-level categories are only listed when they have no sub-categories
                if (sortPromotion.getCategoryDeep().intValue() == 1) {
                    long secondCount = sortPromotionDao.queryBuilder().where(SortPromotionDao.Properties.CategoryId.eq(sortPromotion.getId())).count();
                    if (secondCount == 0) {
                        sortPromotionList.add(sortPromotion);
                    }
                } else {
                    sortPromotionList.add(sortPromotion);
                }
            }
            return sortPromotionList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SortPromotion> findSortPromotionBySortCode() {
        try {
            return DBAppication.getDaoSession().getSortPromotionDao().queryBuilder().orderAsc(SortPromotionDao.Properties.SortCode).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SortPromotion> findFirstSortPromotionBySortCode() {
        try {

            // The SHOW_SORT_SETTING state chooses the level. If it equals
            // Constants.SHOW_SECOND_SORT, depth 2 categories are listed; any other state lists
            // depth 1. Both are sorted by ascending SortCode. If the setting object is null, the
            // call throws and null is returned.
            if (DBAppication.baseApp.getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.SHOW_SORT_SETTING.getValue())
                    .getSettingState() == Constants.SHOW_SECOND_SORT) {
                return DBAppication.getDaoSession().getSortPromotionDao().queryBuilder().where(SortPromotionDao.Properties.CategoryDeep.eq(2)).orderAsc(SortPromotionDao.Properties.SortCode).list();
            } else {
                return DBAppication.getDaoSession().getSortPromotionDao().queryBuilder().where(SortPromotionDao.Properties.CategoryDeep.eq(1)).orderAsc(SortPromotionDao.Properties.SortCode).list();

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SortPromotion> findSecondSortPromotionById(Long categoryID) {
        try {
            // Returns the depth 2 children of the given parent in SortCode order; a depth 1 row
            // that happens to carry the same CategoryId is left out.
            return DBAppication.getDaoSession().getSortPromotionDao().queryBuilder()
                    .where(SortPromotionDao.Properties.CategoryId.eq(categoryID),
                            SortPromotionDao.Properties.CategoryDeep.eq(2))
                    .orderAsc(SortPromotionDao.Properties.SortCode).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String findSortNameByGoodsId(long goodsId) {
        // This lookup is outside the try, so an exception thrown here reaches the caller instead
        // of producing an empty name.
        CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(goodsId);
        String name = "";
        if (currentPromotion != null) {

            try {
                // The goods' second category id is the key looked up. With no current promotion or
                // no matching category, the empty name is returned.
                SortPromotion sortPromotion = findSortPromotionById(currentPromotion.getSecondCid());
                if (sortPromotion != null) {
                    return name = sortPromotion.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name;
    }

}
