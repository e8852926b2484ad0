/*
 * Stores and queries GoodsCookingEty rows. The instance lives in a nested holder class, so it is
 * created when getInstance first touches the holder. JVM class initialisation makes that creation
 * thread-safe without locks. Each method skips its work when the DAO is null. The query methods
 * start from an empty list, so callers get an empty list, not null, when the DAO is missing or a
 * query fails.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;

import calsavel.bean.GoodsCookingEty;

import greendao.dao.GoodsCookingEtyDao;

import java.util.ArrayList;
import java.util.List;

public class GoodsCookingBizImpl implements GoodsCookingBiz {

    public static class GoodsCookingBizHelper {
        private static final GoodsCookingBizImpl INSTANCE = new GoodsCookingBizImpl();
    }

    public static GoodsCookingBizImpl getInstance() {
        return GoodsCookingBizHelper.INSTANCE;
    }

    @Override
    public boolean batchSaveGoodsCooking(List<GoodsCookingEty> gcList) {
        try {
            GoodsCookingEtyDao dao = DBAppication.getDaoSession().getGoodsCookingEtyDao();
            // A null DAO skips the insert yet the method still returns true.
            if (dao != null)
                dao.insertInTx(gcList);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean deleteAllGoodsCooking() {
        try {
            GoodsCookingEtyDao dao = DBAppication.getDaoSession().getGoodsCookingEtyDao();
            // As with the insert, a missing DAO counts as success.
            if (dao != null)
                dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public List<GoodsCookingEty> queryAllGoodsCooking() {
        List<GoodsCookingEty> cookingEties = new ArrayList<>();
        try {
            GoodsCookingEtyDao dao = DBAppication.getDaoSession().getGoodsCookingEtyDao();
            if (dao != null) {
                // If the query throws, the empty list made above is returned.
                cookingEties = dao.queryBuilder().list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cookingEties;
    }

    @Override
    public List<GoodsCookingEty> queryGoodsCookingByGIdNotNull() {
        List<GoodsCookingEty> cookingEties = new ArrayList<>();
        try {
            GoodsCookingEtyDao dao = DBAppication.getDaoSession().getGoodsCookingEtyDao();
            if (dao != null) {
                // gt(0) keeps only rows with a positive goods id; rows with 0, a negative value or
                // NULL in Goods_id are left out.
                cookingEties = dao.queryBuilder().where(GoodsCookingEtyDao.Properties.Goods_id.gt(0)).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cookingEties;
    }

    @Override
    public List<GoodsCookingEty> queryGoodsCookingByGoodsId(long goodsId) {
        List<GoodsCookingEty> cookingEties = new ArrayList<>();
        try {
            GoodsCookingEtyDao dao = DBAppication.getDaoSession().getGoodsCookingEtyDao();
            if (dao != null) {
                // A goods id with no rows gives an empty list.
                cookingEties = dao.queryBuilder().where(GoodsCookingEtyDao.Properties.Goods_id.eq(goodsId)).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cookingEties;
    }
}
