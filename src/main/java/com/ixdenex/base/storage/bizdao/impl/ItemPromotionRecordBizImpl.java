/*
 * Reads and writes item promotion records through the ItemPromotionRecordEntityDao from
 * DBAppication's shared DaoSession, matching rows by order number or item guid. Every method
 * catches any exception, prints its stack trace and reports the failure as false for writes or
 * null for queries, so callers never receive the exception itself. getInstance hands out one
 * lazily created instance.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ItemPromotionRecordBiz;

import calsavel.bean.ItemPromotionRecordEntity;

import greendao.dao.ItemPromotionRecordEntityDao;

import java.util.List;

public class ItemPromotionRecordBizImpl implements ItemPromotionRecordBiz {
	
	private static ItemPromotionRecordBizImpl instance = null;
	
	private ItemPromotionRecordBizImpl(){}
	
	/**
	 * The check outside the lock lets calls after creation skip synchronization, and the check
	 * inside makes two threads that both saw null build only one object.
	 */
	protected static ItemPromotionRecordBizImpl getInstance() {
		if(instance == null) {
			synchronized (ItemPromotionRecordBizImpl.class) {
				if(instance == null) {
					instance = new ItemPromotionRecordBizImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean batchSaveItemPromotionRecord(List<ItemPromotionRecordEntity> itemPromotionRecordEntity) {
		boolean saveFlag = false;
		try {
			// saveInTx writes the whole list in one transaction, inserting entities without a key
			// and updating the rest; if it throws, the flag is never set and false comes back.
			DBAppication.getDaoSession().getItemPromotionRecordEntityDao().saveInTx(itemPromotionRecordEntity);
			saveFlag = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return saveFlag;
	}

	@Override
	public boolean saveItemPromotionRecord(ItemPromotionRecordEntity itemPromotionRecordEntity) {
		try {
			// Returns true once the save completes, false if it throws.
			DBAppication.getDaoSession().getItemPromotionRecordEntityDao().save(itemPromotionRecordEntity);
			return true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean deleteItemPromotionRecordByOrderNum(String orderNum) {
		boolean deleteFlag = false;
		try {
			// A single SQL delete leaves cached instances of the removed rows in the DAO's
			// identity scope, and true only means the statement ran, not that any row matched.
			DBAppication.getDaoSession().getItemPromotionRecordEntityDao().queryBuilder().where(ItemPromotionRecordEntityDao.Properties.Order_num.eq(orderNum))
			.buildDelete().executeDeleteWithoutDetachingEntities();
			deleteFlag = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return deleteFlag;
	}

	@Override
	public boolean deleteItemPromotionRecordByItemId(String itemGuid) {
		boolean deleteFlag = false;
		try {
			DBAppication.getDaoSession().getItemPromotionRecordEntityDao().queryBuilder().where(ItemPromotionRecordEntityDao.Properties.Item_guid.eq(itemGuid))
			.buildDelete().executeDeleteWithoutDetachingEntities();
			deleteFlag = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return deleteFlag;
	}

	@Override
	public List<ItemPromotionRecordEntity> queryItemPromotionRecordByOrderNum(String orderNum) {
		try {
			// in() with one value matches the same rows as eq(); an empty list means no records,
			// while null means the query threw.
			return DBAppication.getDaoSession().getItemPromotionRecordEntityDao().queryBuilder().where(ItemPromotionRecordEntityDao.Properties.Order_num.in(orderNum)).list();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public List<ItemPromotionRecordEntity> queryItemPromotionRecordByItemId(String itemGuid) {
		try{
			return DBAppication.getDaoSession().getItemPromotionRecordEntityDao().queryBuilder().where(ItemPromotionRecordEntityDao.Properties.Item_guid.eq(itemGuid)).list();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	

}
