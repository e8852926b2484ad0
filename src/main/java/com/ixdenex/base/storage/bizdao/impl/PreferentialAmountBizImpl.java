/*
 * Stores per-employee preferential amount rows and looks them up by employee id, or by id or
 * employee number. The instance is created lazily in a synchronized accessor. Writes use
 * insert-or-replace in a transaction, so saving a row whose key already exists overwrites the
 * stored row. All methods catch exceptions. On failure, lookups give null,
 * findAllPreferentialAmount gives an empty list, and writes and delete give false. A null argument
 * or a missing dao still counts as success.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;

import calsavel.bean.PreferentialAmount;

import greendao.dao.PreferentialAmountDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PreferentialAmountBizImpl implements PreferentialAmountBiz {

    private static PreferentialAmountBizImpl biz = null;

    protected static synchronized PreferentialAmountBizImpl getInstance() {
        if (null == biz) {
            biz = new PreferentialAmountBizImpl();
        }
        return biz;
    }

    private PreferentialAmountBizImpl() {
    }

    /**
     * 根据 id 查询
     *
     * @param id
     * @return
     */
    @Override
    public PreferentialAmount findPreferentialAmountById(String id) {
        try {
            QueryBuilder<PreferentialAmount> qb = DBAppication.getDaoSession().getPreferentialAmountDao().queryBuilder();
            // Matches EmployeeId only; limit(1) lets unique() return one row instead of throwing
            // when duplicates exist, and null when there are none.
            return qb.where(PreferentialAmountDao.Properties.EmployeeId.eq(id))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据 id或编号 查询
     *
     * @param id 员工ID或编号
     * @return
     */
    @Override
    public PreferentialAmount findPreferentialAmountByVaule(String id) {
        try {
            QueryBuilder<PreferentialAmount> qb = DBAppication.getDaoSession().getPreferentialAmountDao().queryBuilder();
            // The same string is tried against both columns, so for "1001" a row whose EmployeeId
            // or EmployeeNum is "1001" matches; when several rows match, only one is returned.
            return qb.whereOr(PreferentialAmountDao.Properties.EmployeeId.eq(id),
                    PreferentialAmountDao.Properties.EmployeeNum.eq(id))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存
     *
     * @param preferentialAmount
     * @return
     */
    @Override
    public boolean savePreferentialAmount(PreferentialAmount preferentialAmount) {

        try {
            PreferentialAmountDao dao = DBAppication.getDaoSession().getPreferentialAmountDao();
            if (dao != null && preferentialAmount != null) {
                // Called with a single varargs element, so even one row is written inside a
                // transaction; a null argument skips the write but still returns true.
                dao.insertOrReplaceInTx(preferentialAmount);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量保存
     *
     * @param preferentialAmounts
     * @return
     */
    @Override
    public boolean savePreferentialAmountList(List<PreferentialAmount> preferentialAmounts) {

        try {
            PreferentialAmountDao dao = DBAppication.getDaoSession().getPreferentialAmountDao();
            if (dao != null && preferentialAmounts != null) {
                // Rows whose keys are already stored replace the old rows, and the whole list is
                // written in one transaction.
                dao.insertOrReplaceInTx(preferentialAmounts);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询全部
     *
     * @return
     */
    @Override
    public List<PreferentialAmount> findAllPreferentialAmount() {
        // Filled through addAll so the result is never null: an exception leaves it empty.
        List<PreferentialAmount> preferentialAmounts = new ArrayList<>();
        try {
            preferentialAmounts.addAll(DBAppication.getDaoSession().getPreferentialAmountDao().queryBuilder().list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return preferentialAmounts;

    }

    /**
     * 全部删除
     *
     * @return
     */
    @Override
    public boolean deleteAllPreferentialAmount() {
        try {
            PreferentialAmountDao dao = DBAppication.getDaoSession().getPreferentialAmountDao();
            // Returns true even when no dao was available and nothing was deleted.
            if (dao != null) {
                dao.deleteAll();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
