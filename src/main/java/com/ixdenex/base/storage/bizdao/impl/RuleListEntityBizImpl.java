/*
 * Stores RuleListEntity rows in the greenDAO database, either singly or in batches, and can clear
 * the table. It reads the rows back as a whole or by id. Every method traps exceptions, prints
 * them and returns false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RuleListEntityBiz;

import calsavel.bean.RuleListEntity;

import greendao.dao.RuleListEntityDao;

import java.util.List;

/**
 * 结账规则
 *
 */
public class RuleListEntityBizImpl implements RuleListEntityBiz {

	private static RuleListEntityBizImpl ruleListEntityBizImpl;

	private RuleListEntityBizImpl() {
	}

	protected static synchronized RuleListEntityBizImpl getInstanse() {
		if (ruleListEntityBizImpl == null) {
			ruleListEntityBizImpl = new RuleListEntityBizImpl();
		}
		return ruleListEntityBizImpl;
	}

	@Override
	public boolean saveRuleListEntity(RuleListEntity ruleListEntity) {
		try {
			RuleListEntityDao ruleListEntityDao = DBAppication.getDaoSession().getRuleListEntityDao();
			// The insert-or-update choice rests on Rid, whereas findRuleListEntity matches the Id
			// property; these are separate fields.
			if (ruleListEntity.getRid() == null) {
				ruleListEntityDao.save(ruleListEntity);
			} else {
				ruleListEntityDao.update(ruleListEntity);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean batchSaveRuleListEntity(List<RuleListEntity> ruleListEntityList) {
		try {
			// A stored row that conflicts on the primary key with a list entry is replaced, and
			// the batch runs in one transaction.
			DBAppication.getDaoSession().getRuleListEntityDao().insertOrReplaceInTx(ruleListEntityList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean deleteAllRuleListEntity() {
		try {
			DBAppication.getDaoSession().getRuleListEntityDao().deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public List<RuleListEntity> findAllRuleListEntity() {
		try {
			// Null means the query failed; an empty table gives an empty list.
			return DBAppication.getDaoSession().getRuleListEntityDao().queryBuilder().list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public synchronized RuleListEntity findRuleListEntity(long id) {
		try {
			return DBAppication.getDaoSession().getRuleListEntityDao().queryBuilder()
					.where(RuleListEntityDao.Properties.Id.eq(id))
					.unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
