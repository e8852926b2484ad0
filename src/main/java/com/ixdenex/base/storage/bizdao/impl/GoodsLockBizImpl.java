/*
 * Persists goods lock records (`GoodsLockEty`) through `GoodsLockEtyDao`, fetching the DAO from
 * the session in each call. Every method catches any exception, logs it through
 * `NorlaRixLogger.logCatch` with a per-operation message, and returns false or null. The deletes
 * by size id and by goods id run as bulk SQL deletes and then clear the entity cache.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;

import calsavel.bean.GoodsLockEty;

import greendao.dao.GoodsLockEtyDao;

import java.util.List;

/**
 * GoodsLockEty 锁菜业务相关接口实现
 */
public class GoodsLockBizImpl implements GoodsLockBiz
{



    public static GoodsLockBizImpl getInstance()
    {
        return GoodsLockBizImpl.GoodsLockBizHelper.INSTANCE;
    }

    /**
     * Holder idiom: `INSTANCE` is built on first access to this class, which the JVM performs
     * once.
     */
    public static class GoodsLockBizHelper
    {
        private static final GoodsLockBizImpl INSTANCE = new GoodsLockBizImpl();
    }

    /**
     * batchSaveGoodsLock 数据批量保存
     * @param goodsLockEtyList List<GoodsLockEty>
     * @return boolean true 保存成功 false 保存失败
     */
    @Override
    public boolean batchSaveGoodsLock(List<GoodsLockEty> goodsLockEtyList)
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            // Plain inserts in one transaction; a row whose key already exists makes the insert
            // throw, so false is returned.
            lockEtyDao.insertInTx(goodsLockEtyList);
            return true;

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜批量保存接口异常");
            return false;
        }
    }

    /**
     * saveGoodsLock 数据保存
     * @param goodsLockEty GoodsLockEty
     * @return boolean true 保存成功 false 保存失败
     */
    @Override
    public boolean saveGoodsLock(GoodsLockEty goodsLockEty)
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            // Unlike the batch save, `insertOrReplace` overwrites a row with the same key instead
            // of failing.
            lockEtyDao.insertOrReplace(goodsLockEty);
            return true;

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜保存接口异常");
            return false;
        }
    }

    /**
     * deleteAllGoodsLock 删除数据
     * @return boolean true 删除成功 false 删除失败
     */
    @Override
    public boolean deleteAllGoodsLock()
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            lockEtyDao.deleteAll();
            return true;

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜删除接口异常");
            return false;
        }
    }

    /**
     * deleteBySizeId 根据对应的菜品规格ID删除数据
     * @param sizeId 对应的菜品规格ID
     * @return boolean true 删除成功 false 删除失败
     */
    @Override
    public boolean deleteBySizeId(long sizeId)
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            // Deletes in SQL without loading entities, so copies already cached in the session are
            // not detached; `detachAll` below clears them.
            lockEtyDao.queryBuilder()
                 .where(GoodsLockEtyDao.Properties.SizeId.eq(sizeId))
                 .buildDelete()
                 .executeDeleteWithoutDetachingEntities();
            lockEtyDao.detachAll();
            return true;

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜deleteBySizeId删除接口异常");
            return false;
        }
    }

    /**
     * deleteByGoodsIs 根据对应的菜品ID删除数据
     * @param goodsId 对应的菜品ID
     * @return boolean true 删除成功 false 删除失败
     */
    @Override
    public boolean deleteByGoodsIs(long goodsId)
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            // Same bulk delete and cache clear as `deleteBySizeId`, filtered on goods id.
            lockEtyDao.queryBuilder()
                 .where(GoodsLockEtyDao.Properties.GoodsId.eq(goodsId))
                 .buildDelete()
                 .executeDeleteWithoutDetachingEntities();
            lockEtyDao.detachAll();
            return true;

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜deleteByGoodsIs删除接口异常");
            return false;
        }
    }

    /**
     * queryAllGoodsLock 查询数据
     * @return List<GoodsLockEty>
     */
    @Override
    public List<GoodsLockEty> queryAllGoodsLock()
    {
        try
        {
            GoodsLockEtyDao lockEtyDao = DBAppication.getDaoSession().getGoodsLockEtyDao();
            // Returns every row with no ordering; an empty table gives an empty list, while a
            // failure gives null.
            return lockEtyDao.queryBuilder().list();

        }
        catch(Exception e)
        {
            NorlaRixLogger.getLogger().logCatch(e, "锁菜查询接口异常");
            return null;
        }
    }
}
