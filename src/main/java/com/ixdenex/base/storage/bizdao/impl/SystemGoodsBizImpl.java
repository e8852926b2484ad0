/*
 * Stores and reads system goods rows through the greenDAO SystemGoodsDao, taken from
 * DBAppication's session on every call, behind a lazily created single instance. Every method
 * catches any exception, prints its stack trace and reports it as false, null or an empty list.
 * Callers therefore never see an exception and cannot tell a failed read from an empty table.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;

import calsavel.bean.SystemGoods;

import greendao.dao.SystemGoodsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统商品。
 */
public class SystemGoodsBizImpl implements SystemGoodsBiz {
    private static SystemGoodsBizImpl systemGoodsBizImpl;

    private SystemGoodsBizImpl() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that same object.
     */
    protected static synchronized SystemGoodsBizImpl getInstanse() {
        if (systemGoodsBizImpl == null) {
            systemGoodsBizImpl = new SystemGoodsBizImpl();
        }
        return systemGoodsBizImpl;
    }

    @Override
    public boolean batchSaveSystemGoods(List<SystemGoods> list) {
        try {
            // Rows whose primary key already exists are replaced, and the whole list is written in
            // one transaction, so a failure leaves none of it written.
            DBAppication.getDaoSession().getSystemGoodsDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按商品编码（in_code）查找。
     */
    @Override
    public SystemGoods findSystemGoodsByCode(String goodscode) {
        try {
            // limit(1) keeps unique() from failing when several rows share the code, though which
            // of them comes back is then unspecified; null means no match or a failed query.
            return DBAppication.getDaoSession().getSystemGoodsDao().queryBuilder()
                    .where(SystemGoodsDao.Properties.In_code.eq(goodscode)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<SystemGoods> getAllSystemGoods() {
        try {
            return DBAppication.getDaoSession().getSystemGoodsDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteAllSystemGoods() {
        try {
            DBAppication.getDaoSession().getSystemGoodsDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
