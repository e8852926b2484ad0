/*
 * Manages the local table of payment methods: bulk and single writes, full delete, and many
 * filtered lookups. Lookups filter by category (prop_value), system flag, pay code, pay type and
 * display positions. A holder class supplies one instance, built on the first getInstance call.
 * The methods up to findPayModesByPropValue wrap their work in try/catch and return null, false or
 * an empty list on failure. From updateInTx on, exceptions from greenDAO reach the caller. Several
 * reads call detachAll first, so rows come back as fresh objects from the database rather than as
 * cached entities.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PayModeBiz;

import calsavel.bean.PayModeEty;

import greendao.dao.PayModeEtyDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 支付类型
 */
public class PayModeBizImpl implements PayModeBiz {

    public static class PayModeBizHelper {
        private final static PayModeBizImpl INSTANCE = new PayModeBizImpl();
    }

    public static PayModeBizImpl getInstance() {
        return PayModeBizHelper.INSTANCE;
    }


    /**
     * 批量保存所有 支付类型
     *
     * @param payModeEtys
     * @return
     */
    @Override
    public boolean batchSavePayMode(List<PayModeEty> payModeEtys) {
        try {
            // Plain insert in one transaction; a list that contains ids already stored fails as a
            // whole and returns false, unlike batchSaveOrUpdatePayMode, which replaces them.
            DBAppication.getDaoSession().getPayModeEtyDao().insertInTx(payModeEtys);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存支付方式
     */
    @Override
    public PayModeEty savePayMode(PayModeEty payModeEty) {
        try {
            PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();
            // A null argument skips the write and is returned as null; greenDAO save inserts when
            // the key is unset and updates otherwise.
            if (dao != null && payModeEty != null) {
                dao.save(payModeEty);
            }
            return payModeEty;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据id修改支付方式
     *
     * @param payModeEty
     * @return
     */
    @Override
    public boolean updatePayMode(PayModeEty payModeEty) {
        try {
            // update matches on the primary key, so the entity must carry the id of the row it
            // changes.
            DBAppication.getDaoSession().getPayModeEtyDao().update(payModeEty);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量保存支付方式
     *
     * @param payModeEtyList
     * @return
     */
    @Override
    public boolean batchSaveOrUpdatePayMode(List<PayModeEty> payModeEtyList) {
        try {
            // Existing ids are replaced and new ones inserted, all in one transaction.
            DBAppication.getDaoSession().getPayModeEtyDao().insertOrReplaceInTx(payModeEtyList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除所有支付方式
     *
     * @return
     */
    @Override
    public boolean deleteAllPayMode() {
        try {
            PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();
            // When the session gives no dao, the method reports false without deleting anything.
            if (dao != null) {
                dao.deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询所有的支付方式
     *
     * @return
     */
    @Override
    public List<PayModeEty> findAllPayMode() {
        try {
            PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();
            if (dao != null) {
                List<PayModeEty> list = dao.queryBuilder().orderAsc(PayModeEtyDao.Properties.Id).list();
                // An empty table yields null rather than an empty list, so callers see null both
                // when there are no rows and when an error occurs.
                if (list != null && list.size() > 0) {
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询出 收银员 支付
     * 支付方式表：prop_value（支付方式 类别）：9=现金(人工现金) 20 = 会员卡, 30 = 会员积分抵现 15 = 其他, Integer  ;is_system_pay：等于1时是系统支付，其他为第三方支付Integer
     *
     * @return
     */
    @Override
    public List<PayModeEty> findPayModeByCashier() {
        try {
            PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();
            if (dao != null) {
                // whereOr builds (prop_value = 9 OR prop_value = 20), and the following where ANDs
                // it with Is_system_pay compared as the string "1"; ordering by prop_value puts
                // the 9 rows before the 20 rows.
                return dao.queryBuilder()
                        .whereOr(PayModeEtyDao.Properties.Prop_value.eq(9), PayModeEtyDao.Properties.Prop_value.eq(20))
                        .where(PayModeEtyDao.Properties.Is_system_pay.eq("1"))// 是否系统支付
                        .orderAsc(PayModeEtyDao.Properties.Prop_value).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure or a missing dao gives an empty list rather than null.
        return new ArrayList<>();
    }

    /**
     * 根据支付代码（pay_code）获取支付方式
     *
     * @param pay_code
     * @return
     */
    @Override
    public PayModeEty findPayModeByPayCode(String pay_code) {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // limit(1) keeps unique() from throwing when several rows share a pay code; one of
            // them is returned, or null if none match.
            return qb.where(PayModeEtyDao.Properties.Pay_code.eq(pay_code)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据支付代码（pay_code）集合批量获取支付方式
     *
     * @param payCodes
     * @return
     */
    @Override
    public List<PayModeEty> findPayModeByPayCodeList(Set<String> payCodes) {
        // A null or empty set returns at once without a query, so the IN clause is never built
        // with no values.
        if (payCodes == null || payCodes.size() == 0) {
            return new ArrayList<>();
        }
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            return qb.where(PayModeEtyDao.Properties.Pay_code.in(payCodes)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 根据class获取 支付方式
     *
     * @param classType
     * @return
     */
    @Override
    public PayModeEty findPayModeByPropValue(int classType) {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Conditions given to one where call are ANDed; for classType 20 this returns one
            // system-pay row with prop_value 20, or null.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(classType), PayModeEtyDao.Properties.Is_system_pay.eq("1"))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取电子支付的 支付方式
     *
     * @param classType
     * @return
     */
    @Override
    public PayModeEty findPayModeIsElectronicsPayByPropValue(int classType) {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Same lookup as findPayModeByPropValue, with the extra condition Pay_type = 0.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(classType), PayModeEtyDao.Properties.Pay_type.eq(0), PayModeEtyDao.Properties.Is_system_pay.eq("1"))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查询出 现金 支付
     *
     * @return
     */
    @Override
    public PayModeEty findCashPayMode() {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Besides category 9 and the system flag, Module_name must equal this exact text, so a
            // row with a different module name is not found.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(9), PayModeEtyDao.Properties.Is_system_pay.eq("1"), PayModeEtyDao.Properties.Module_name.eq("人工现金"))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询出 会员卡支付
     *
     * @return
     */
    @Override
    public PayModeEty findMemberPayMode() {

        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Same pattern as findCashPayMode, with category 20 and its own module name text.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(20), PayModeEtyDao.Properties.Is_system_pay.eq("1"), PayModeEtyDao.Properties.Module_name.eq("会员卡"))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 会员积分抵现
     *
     * @return
     */
    @Override
    public PayModeEty findMemberPointsPayMode() {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Category 30 with its module name text; null when no row meets all three conditions.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(30), PayModeEtyDao.Properties.Is_system_pay.eq("1"), PayModeEtyDao.Properties.Module_name.eq("会员积分抵现"))
                    .limit(1)
                    .unique();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询 多个class类别的 支付方式
     * Set<Integer> classTypeSet
     * 支付方式表：prop_value（支付方式 类别）：9=现金(人工现金) 20 = 会员卡, 30 = 会员积分抵现 15 = 其他, Integer  ;is_system_pay：等于1时是系统支付，其他为第三方支付Integer
     *
     * @return
     */
    @Override
    public List<PayModeEty> findPayModesByPropValues(Set<Integer> classTypeSet) {
        if (classTypeSet == null || classTypeSet.size() == 0) {
            return new ArrayList<>();
        }
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // IN over the set is ANDed with the system flag; with {9, 20} both cash and member
            // card rows come back, in no stated order.
            return qb.where(PayModeEtyDao.Properties.Prop_value.in(classTypeSet), PayModeEtyDao.Properties.Is_system_pay.eq("1"))// 是否系统支付
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 根据class类别的 获取支付方式
     *
     * @return
     */
    @Override
    public List<PayModeEty> findPayModesByPropValue(int classType) {
        try {
            QueryBuilder<PayModeEty> qb = DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder();
            // Unlike the other category lookups, this one does not filter on Is_system_pay, so
            // rows of the category with any flag value are included; it returns null on error.
            return qb.where(PayModeEtyDao.Properties.Prop_value.eq(classType))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updateInTx(ArrayList<PayModeEty> payModeEties) {
        // No try/catch: a failure inside the transaction propagates to the caller.
        DBAppication.getDaoSession().getPayModeEtyDao().updateInTx(payModeEties);
    }

    @Override
    public List<PayModeEty> findlistShoppingCarDefualtPay() {
        PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();
        // Clearing the identity cache makes the query build new objects from the stored rows, so
        // unsaved edits to entities held elsewhere do not show in the result.
        dao.detachAll();
        // Keeps only rows whose ShoppingCartPosition is set and is not -1, sorted by that position
        // ascending.
        return dao.queryBuilder()
                .where(PayModeEtyDao.Properties.ShoppingCartPosition.notEq(-1),
                        PayModeEtyDao.Properties.ShoppingCartPosition.isNotNull())
                .orderAsc(PayModeEtyDao.Properties.ShoppingCartPosition)
                .list();
    }

    @Override
    public List<PayModeEty> findAllPayModeBySort() {
        PayModeEtyDao dao = DBAppication.getDaoSession().getPayModeEtyDao();//查询所有
        // Same cache reset as above, followed by all rows sorted by Sort ascending.
        dao.detachAll();
        return dao.queryBuilder()
                .orderAsc(PayModeEtyDao.Properties.Sort)
                .list();
    }

    @Override
    public void detachAll() {
        DBAppication.getDaoSession().getPayModeEtyDao().detachAll();
    }

    @Override
    public void insertOrReplace(PayModeEty payModeEty) {
        // Inserts the row, or replaces the stored row that has the same key.
        DBAppication.getDaoSession().getPayModeEtyDao().insertOrReplace(payModeEty);
    }

    @Override
    public List<PayModeEty> findListCashier() {
        // Same position rule as the shopping cart list, but on CashierPosition; there is no
        // detachAll here, so cached entities may be returned.
        return DBAppication.getDaoSession().getPayModeEtyDao()
                .queryBuilder()
                .where(PayModeEtyDao.Properties.CashierPosition.notEq(-1),
                        PayModeEtyDao.Properties.CashierPosition.isNotNull())
                .orderAsc(PayModeEtyDao.Properties.CashierPosition)
                .list();
    }

    /**
     * 查询系统支付的非线上支付方式
     *
     * @return
     */
    @Override
    public List<PayModeEty> findSystemNotOnlinePayMode() {
        // The two where calls are ANDed: the system flag given as the String "1", and Pay_type =
        // 1, the other value from the Pay_type = 0 filter above.
        return DBAppication.getDaoSession().getPayModeEtyDao().queryBuilder()
                .where(PayModeEtyDao.Properties.Is_system_pay.eq(String.valueOf(1)))
                .where(PayModeEtyDao.Properties.Pay_type.eq(1))
                .list();
    }
}
