/*
 * Stores the shop's return-dish reasons through the DAO session: bulk save, clear all and read
 * back sorted; errors are printed and reported as false or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.BoxCauseBiz;

import calsavel.bean.BoxShopCause;

import greendao.dao.BoxShopCauseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店退菜原因。
 */
public class BoxCauseBizImpl implements BoxCauseBiz {
    private static BoxCauseBizImpl boxCauseBizImpl;

    private BoxCauseBizImpl() {
    }

    protected static synchronized BoxCauseBizImpl getInstanse() {
        if (boxCauseBizImpl == null) {
            boxCauseBizImpl = new BoxCauseBizImpl();
        }
        return boxCauseBizImpl;
    }

    @Override
    public boolean saveAllBoxShopCause(List<BoxShopCause> list) {
        try {
            // Rows whose key already exists are replaced rather than duplicated, all in one
            // transaction.
            DBAppication.getDaoSession().getBoxShopCauseDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteAllBoxShopCause() {
        try {
            // Removes every stored reason at once.
            DBAppication.getDaoSession().getBoxShopCauseDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<BoxShopCause> findAllBoxShopCause() {
        try {
            // Sorted ascending by the Sort column.
            return DBAppication.getDaoSession().getBoxShopCauseDao().queryBuilder()
                    .orderAsc(BoxShopCauseDao.Properties.Sort).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
