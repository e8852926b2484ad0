/*
 * Runs caller-supplied SQL on the database behind DBAppication's DAO session, plus two fixed
 * lookups built on it. Writes clear the session cache afterwards, queries hand back an open
 * cursor, and errors are printed and turned into null, false, an empty list or 0.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.storage.bizdao.BasicManager;

import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw SQL access to the local database; callers pass their values as parameters.
 */
public class BasicManagerImpl implements BasicManager {
    private static BasicManagerImpl basicManagerImpl;

    private BasicManagerImpl() {
    }

    protected static synchronized BasicManagerImpl getInstanse() {
        if (basicManagerImpl == null) {
            basicManagerImpl = new BasicManagerImpl();
        }
        return basicManagerImpl;
    }

    /**
     * Returns null if the query fails.
     */
    @Override
    public Cursor execQuery(String sql, String[] params) {
        try {
            // The cursor belongs to the caller, who must close it; queryAllGoodsForPirntConfig
            // shows the pattern.
            return DBAppication.getDaoSession().getDatabase().rawQuery(sql, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean execNonQuery(String sql) {
        try {
            DBAppication.getDaoSession().getDatabase().execSQL(sql);
            // Raw writes bypass the identity scope, so cached entities are dropped.
            DBAppication.getDaoSession().clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean execNonQuery(String sql, String[] params) {
        try {
            // A null params array becomes an empty one, since the bind-argument form of execSQL
            // does not accept null.
            DBAppication.getDaoSession().getDatabase().execSQL(sql, params == null ? new Object[0] : params);
            // Dropped for the same reason as in the one-argument form.
            DBAppication.getDaoSession().clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 分类 printSort 下的商品（id、名称），供打印设置选择。
     */
    @Override
    public List<PrintGoodsBean> queryAllGoodsForPirntConfig(int printSort) {
        List<PrintGoodsBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Joins goods to the goods-category relation; printSort is bound as a string parameter
            // rather than spliced into the SQL.
            cursor = execQuery("SELECT cp.id AS id, cp.name AS name FROM com_ixdenex_tablet_bean_CurrentPromotion cp, "
                    + "com_ixdenex_tablet_bean_RelativePromotion rp WHERE rp.gid = cp.id AND rp.cid = ?", new String[]{String.valueOf(printSort)});
            // execQuery gives null on failure, which leaves the list empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PrintGoodsBean bean = new PrintGoodsBean();
                    bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 本地保存的门店 id，没有时为 0。
     */
    @Override
    public int findShopperId() {
        try {
            // Reads only the first stored shopper row.
            List<ShopperDetail> list = DBAppication.getDaoSession().getShopperDetailDao().queryBuilder().limit(1).list();
            if (list != null && list.size() > 0) {
                return NumberUtil.parseInt(list.get(0).getShopper_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no row exists or the lookup throws.
        return 0;
    }
}
