/*
 * Manages per-goods private property rows. Batch save and clear go through
 * `GoodsPrivatePropEtyDao`. The must-option lookup runs a raw SQL join through the `BasicManager`
 * service obtained from `IManager.ManagerFactory` and builds entities from the cursor by hand.
 * Failures are logged through `logService` with a "class&method" tag and the exception message.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.GoodsPrivatePropBiz;

import calsavel.bean.GoodsPrivatePropEty;

import greendao.dao.GoodsPrivatePropEtyDao;

import java.util.ArrayList;
import java.util.List;

public class GoodsPrivatePropBizImpl implements GoodsPrivatePropBiz {

    public static GoodsPrivatePropBizImpl getInstance()
    {
        return GoodsPrivatePropBizImpl.GoodsPrivatePropBizHelper.INSTANCE;
    }

    public static class GoodsPrivatePropBizHelper{
        private static final GoodsPrivatePropBizImpl INSTANCE = new GoodsPrivatePropBizImpl();
    }

    /**
     * 批量保存商品私有属性
     *
     * @param goodsPrivatePropEtyList
     * @return
     */
    @Override
    public boolean batchSaveGoodsPrivateProp(List<GoodsPrivatePropEty> goodsPrivatePropEtyList){
        try {
            GoodsPrivatePropEtyDao privatePropDao = DBAppication.getDaoSession().getGoodsPrivatePropEtyDao();
            // Rows whose key already exists are overwritten rather than causing the whole batch to
            // fail.
            privatePropDao.insertOrReplaceInTx(goodsPrivatePropEtyList);
            return true;
        }catch (Exception e){
            NorlaRixLogger.getLogger().logService("GoodsPrivatePropBizImpl&batchSaveGoodsPrivateProp", e.getMessage());
            return false;
        }
    }

    /**
     * 清空商品私有属性
     *
     * @return
     */
    @Override
    public boolean dellAllGoodsPrivateProp(){
        try {
            DBAppication.getDaoSession().getGoodsPrivatePropEtyDao().deleteAll();
            return true;
        }catch (Exception e){
            NorlaRixLogger.getLogger().logService("GoodsPrivatePropBizImpl&dellAllGoodsPrivateProp", e.getMessage());
            return false;
        }
    }

    /**
     * 查询所有的必选商品属性
     *
     * @return
     */
    @Override
    public List<GoodsPrivatePropEty> findGoodsMustProp(){
        // Joins property rows A to promotion-list rows B on `A.prop_id = B.id` and keeps only
        // those with `B.is_must_option = 1`, returning A's id, goods id and property id.
        StringBuffer sbSQL = new StringBuffer();
        sbSQL.append("select A.good_prop_id, A.goods_id, A.prop_id ");
        sbSQL.append("from com_ixdenex_tablet_bean_GoodsProperty A, ");
        sbSQL.append("com_ixdenex_tablet_bean_PromotionListEntity B ");
        sbSQL.append("where A.prop_id = B.id ");
        sbSQL.append("and B.is_must_option = 1");

        // Created before the `try` so both exits return it; a failure partway through the cursor
        // returns the rows read so far.
        List<GoodsPrivatePropEty> list = new ArrayList<GoodsPrivatePropEty>();
        Cursor cursor = null;
        try {
            BasicManager userManager = IManager.ManagerFactory.getService(BasicManager.class);
            // No bind arguments are needed because the statement has no placeholders.
            cursor = userManager.execQuery(sbSQL.toString(), null);
            // A null cursor leaves the list empty.
            if (cursor != null){
                while(cursor.moveToNext()){
                    GoodsPrivatePropEty bean = new GoodsPrivatePropEty();
                    // `good_prop_id` becomes the entity id, and `prop_id` is read as a string.
                    bean.setId(cursor.getLong(cursor.getColumnIndex("good_prop_id")));
                    bean.setGoods_id(cursor.getLong(cursor.getColumnIndex("goods_id")));
                    bean.setProp_id(cursor.getString(cursor.getColumnIndex("prop_id")));
                    list.add(bean);
                }
            }
            return list;
        }catch(Exception exp){
            NorlaRixLogger.getLogger().logService("GoodsPrivatePropBizImpl&findGoodsMustProp",exp.getMessage());
            return list;
        }finally {
            // Closing in `finally` releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * 根据商品id查询所拥有的属性
     *
     * @return
     */
    @Override
    public List<GoodsPrivatePropEty> findGoodsPrivatePropByGoodsId(long goodsId){
        try {
            GoodsPrivatePropEtyDao privatePropDao = DBAppication.getDaoSession().getGoodsPrivatePropEtyDao();
            // Returns all rows for this goods id, or null if the query throws.
            return privatePropDao.queryBuilder().where(
                    GoodsPrivatePropEtyDao.Properties.Goods_id
                            .eq(goodsId))
                    .list();
        }catch (Exception e){
            NorlaRixLogger.getLogger().logService("GoodsPrivatePropBizImpl&findGoodsPrivatePropByGoodsId", e.getMessage());
            return null;
        }
    }
}
