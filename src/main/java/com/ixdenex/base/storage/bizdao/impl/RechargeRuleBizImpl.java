/*
 * Keeps RechargeRule rows in the greenDAO session, behind a lazily created shared instance. Rules
 * can be cleared, saved one at a time or in bulk, and loaded by the card code they apply to. Every
 * method except deleteAll catches and prints its exceptions instead of throwing them.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RechargeRuleBiz;

import calsavel.bean.RechargeRule;

import greendao.dao.RechargeRuleDao;

import java.util.ArrayList;
import java.util.List;

public class RechargeRuleBizImpl implements RechargeRuleBiz {

    private static RechargeRuleBizImpl bizImpl;

    private RechargeRuleBizImpl() {
    }

    /**
     * The method-level lock lets only one caller create the instance; every call takes the lock.
     */
    protected synchronized static RechargeRuleBizImpl getInstance() {
        if (null == bizImpl) {
            bizImpl = new RechargeRuleBizImpl();
        }
        return bizImpl;
    }

    @Override
    public void deleteAll() {
        // Unlike the other methods, this has no try/catch, so a database exception reaches the
        // caller.
        DBAppication.getDaoSession().getRechargeRuleDao().deleteAll();
    }

    @Override
    public boolean saveRechargeRule(RechargeRule rule) {
        try {
            // greenDAO save inserts when the entity has no key yet and updates the row otherwise.
            DBAppication.getDaoSession().getRechargeRuleDao().save(rule);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean batchSaveRechargeRule(List<RechargeRule> rules) {
        try {
            // One transaction, with rows replaced by key; one failure rolls back the whole batch.
            DBAppication.getDaoSession().getRechargeRuleDao().insertOrReplaceInTx(rules);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<RechargeRule> load(String cardCode) {
        try {
            // detachAll clears the DAO's identity cache, so the query below builds fresh entities
            // from the database instead of returning cached objects. On failure an empty list is
            // returned, never null.
            DBAppication.getDaoSession().getRechargeRuleDao().detachAll();
            return DBAppication.getDaoSession().getRechargeRuleDao().queryBuilder()
                    .where(RechargeRuleDao.Properties.Apply_card_code.eq(cardCode)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<RechargeRule>();
        }
    }
}
