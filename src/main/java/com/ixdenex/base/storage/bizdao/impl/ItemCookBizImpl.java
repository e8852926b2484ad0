/*
 * Stores per-item cooking entries through ItemCookEtyDao, with batch or single inserts, a bulk
 * delete by order number, and a lookup by item guid. When the session returns no DAO, the writers
 * do nothing and return true. Exceptions are printed and produce false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ItemCookBiz;

import calsavel.bean.ItemCookEty;

import greendao.dao.ItemCookEtyDao;

import java.util.List;

/**
 * 点菜单默认做法表
 *
 */
public class ItemCookBizImpl implements ItemCookBiz {

    /**
     * Returns the one instance that ItemCookBizHelper's class initialization creates on first use.
     */
    public static ItemCookBizImpl getInstance() {
        return ItemCookBizImpl.ItemCookBizHelper.INSTANCE;
    }

    public static class ItemCookBizHelper {
        private static final ItemCookBizImpl INSTANCE = new ItemCookBizImpl();
    }

    @Override
    public boolean batchSaveItemCook(List<ItemCookEty> itemCookEtys) {
        try {
            ItemCookEtyDao cookDao = DBAppication.getDaoSession().getItemCookEtyDao();
            if (cookDao != null) {
                // Rows whose key already exists are replaced, all inside one transaction.
                cookDao.insertOrReplaceInTx(itemCookEtys);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public boolean saveItemCook(ItemCookEty itemCookEty) {
        try {
            ItemCookEtyDao cookDao = DBAppication.getDaoSession().getItemCookEtyDao();
            if (cookDao != null) {
                // This is a plain insert, so an entity carrying a key that already exists makes it
                // throw, and the method returns false.
                cookDao.insert(itemCookEty);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public boolean deleteItemCookByOrderNum(String order_num) {
        try {
            ItemCookEtyDao cookDao = DBAppication.getDaoSession().getItemCookEtyDao();
            if (cookDao != null) {
                // The DELETE runs in the database without touching cached entities, so detachAll
                // then clears them from the session cache.
                cookDao.queryBuilder().where(ItemCookEtyDao.Properties.Order_num.eq(order_num)).buildDelete().executeDeleteWithoutDetachingEntities();
                cookDao.detachAll();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ItemCookEty queryItemCookByItemId(String item_guid) {
        try {
            ItemCookEtyDao cookDao = DBAppication.getDaoSession().getItemCookEtyDao();
            if (cookDao != null) {
                // unique() throws when more than one row has the guid, and the catch turns that
                // into null. No match also gives null.
                ItemCookEty result = cookDao.queryBuilder().where(ItemCookEtyDao.Properties.Item_guid.eq(item_guid)).unique();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
